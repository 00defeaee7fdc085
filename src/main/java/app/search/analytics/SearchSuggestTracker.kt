/*
 * Sends search-suggest analytics events through one SearchSuggestLogger. Each per-kind log method
 * maps its suggest to a SuggestType and copies the query and that kind's id into
 * SuggestEventProperties. Impressions go through logSuggestImpression, which drops repeats for a
 * position already seen and then dispatches by kind. Seen positions are kept for the life of the
 * tracker, so a new tracker starts with none.
 */
package app.search.analytics

import android.util.SparseBooleanArray
import app.analytics6.CartImpressionTracker
import search.suggest.CategorySuggest
import search.suggest.ProductSuggest
import search.suggest.SearchSuggest
import search.suggest.ShopSuggest
import search.suggest.TextSuggest
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.search.SuggestEventProperties
import com.telsatro.keanalytics.data_classes.search.SuggestType
import com.telsatro.keanalytics.interactors.searchsuggest.SearchSuggestLogger

class SearchSuggestTracker(
    userId: String?,
    analyticsIdSetter: CartImpressionTracker,
) {

    /**
     * This is the single logger that every log method here sends through, and it is visible across
     * the module.
     */
    internal val logger = SearchSuggestLogger()
    /**
     * Keys are list positions, and true means an impression was already logged at that position; a
     * key that is absent reads as false.
     */
    private val selections = SparseBooleanArray()

    init {
        // The page the search input was opened from is reported once, at construction. A null one
        // reports nothing.
        userId?.also { analyticsIdSetter.onSearchInputActivated(it) }
    }

    /**
     * A suggest shown at position, logged as SUGGEST_IMPRESSION for its kind the first time that
     * position is shown.
     */
    internal fun logSuggestImpression(suggest: SearchSuggest, position: Int) {
        // Duplicates are found by position only. If a different suggest later fills position 3, it
        // is not logged, because position 3 is already marked.
        if (selections.get(position)) return
        // The position is marked before dispatch, so any later call for the same position returns
        // at the check above.
        selections.put(position, true)
        when (suggest) {
            is CategorySuggest -> logCategorySuggest(suggest, EventTypes.SUGGEST_IMPRESSION)
            is ProductSuggest -> logProductSuggest(suggest, EventTypes.SUGGEST_IMPRESSION)
            is ShopSuggest -> logShopSuggest(suggest, EventTypes.SUGGEST_IMPRESSION)
            is TextSuggest -> logTextSuggest(suggest, EventTypes.SUGGEST_IMPRESSION)
        }
    }

    /**
     * Product impressions use the same position set as every other kind, so a product at a
     * position that was already logged is skipped.
     */
    internal fun logProductImpression(productSuggest: ProductSuggest, position: Int) =
        logSuggestImpression(productSuggest, position)

    /**
     * The event type comes from the caller, so the same mapping serves impressions and any other
     * EventTypes value.
     */
    internal fun logCategorySuggest(categorySuggest: CategorySuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            eventType = eventType,
            eventProperties = SuggestEventProperties(
                searchQuery = categorySuggest.searchQuery.query,
                suggestType = SuggestType.CATEGORY,
                categoryId = categorySuggest.id,
            ),
        )
    }

    internal fun logProductSuggest(productSuggest: ProductSuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            eventType = eventType,
            eventProperties = SuggestEventProperties(
                searchQuery = productSuggest.searchQuery.query,
                suggestType = SuggestType.PRODUCT,
                productId = productSuggest.productId,
            ),
        )
    }

    /**
     * The shop id is converted to Long to fill shopId.
     */
    internal fun logShopSuggest(shopSuggest: ShopSuggest, eventType: EventTypes) {
        logger.logSearchSuggestEvent(
            eventType = eventType,
            eventProperties = SuggestEventProperties(
                searchQuery = shopSuggest.searchQuery.query,
                suggestType = SuggestType.SHOP,
                shopId = shopSuggest.id.toLong(),
            ),
        )
    }

    /**
     * Text suggests carry no entity id, so the displayed text is sent as suggestedQuery instead.
     */
    internal fun logTextSuggest(textSuggest: TextSuggest, eventType: EventTypes) {
        // Example: a suggest with a non-null id and the text shoes is sent as HISTORY with
        // suggestedQuery shoes; with a null id it is sent as TEXT.
        logger.logSearchSuggestEvent(
            eventType = eventType,
            eventProperties = SuggestEventProperties(
                searchQuery = textSuggest.searchQuery.query,
                // Подсказка из истории поиска отмечается отдельным типом.
                suggestType = if (textSuggest.id != null) SuggestType.HISTORY else SuggestType.TEXT,
                suggestedQuery = textSuggest.text,
            ),
        )
    }
}
