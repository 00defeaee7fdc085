package app.search.analytics

import android.util.SparseBooleanArray
import app.analytics6.AnalyticsIdSetter
import search.suggest.CategorySuggest
import search.suggest.ProductSuggest
import search.suggest.ShopSuggest
import search.suggest.TextSuggest
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.search.SuggestEventProperties
import com.telsatro.keanalytics.data_classes.search.SuggestType
import com.telsatro.keanalytics.interactors.searchsuggest.SearchSuggestLogger

/**
 * Sends search suggest events to SearchSuggestLogger. Each suggest kind gets its own SuggestType
 * and fills only its own id field.
 */
internal class SearchSuggestTracker(
    userId: String?,
    analyticsIdSetter: AnalyticsIdSetter,
) {

    private val logger = SearchSuggestLogger()
    private val selections = SparseBooleanArray()

    init {
        // The user id is passed to analyticsIdSetter once, at construction. A null id leaves it
        // unset.
        userId?.also { analyticsIdSetter.set(it) }
    }

    /**
     * eventType goes through as useCase, so one method serves every event kind for a category
     * suggest.
     */
    internal fun logCategorySuggest(categorySuggest: CategorySuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            useCase = eventType,
            properties = SuggestEventProperties(
                searchString = categorySuggest.searchQuery,
                suggestType = SuggestType.CATEGORY,
                categoryId = categorySuggest.id,
                keAnswerId = categorySuggest.keAnswer.id,
            ),
        )
    }

    internal fun logProductSuggest(productSuggest: ProductSuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            useCase = eventType,
            properties = SuggestEventProperties(
                searchString = productSuggest.searchQuery,
                suggestType = SuggestType.PRODUCT,
                productId = productSuggest.id,
                keAnswerId = productSuggest.keAnswer.id,
            ),
        )
    }

    internal fun logShopSuggest(shopSuggest: ShopSuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            useCase = eventType,
            properties = SuggestEventProperties(
                searchString = shopSuggest.searchQuery,
                suggestType = SuggestType.SHOP,
                shopId = shopSuggest.id,
                keAnswerId = shopSuggest.keAnswer.id,
            ),
        )
    }

    /**
     * Text suggests carry no entity id, so the displayed text is sent as suggestText instead.
     */
    internal fun logTextSuggest(textSuggest: TextSuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            useCase = eventType,
            properties = SuggestEventProperties(
                searchString = textSuggest.searchQuery,
                // Подсказка из истории поиска отмечается отдельным типом.
                suggestType = if (textSuggest.historyId != null) SuggestType.HISTORY else SuggestType.TEXT,
                suggestText = textSuggest.text,
                keAnswerId = textSuggest.keAnswer.id,
            ),
        )
    }
}
