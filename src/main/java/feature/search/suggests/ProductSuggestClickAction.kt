/*
 * Handles a tapped product suggest. It logs the selection, then emits an open-product event that
 * carries the product id and a minimal copy of the suggest's image, title, sell price and full
 * price.
 */
package feature.search.suggests

import com.telsatro.keanalytics.data_classes.EventTypes
import app.auth.bridge.ProductNavigator
import search.suggest.ProductSuggest
import app.navigation5.NavigationEvent

class ProductSuggestClickAction(
    private val viewModel: SearchSuggestsViewModel,
    private val suggest: ProductSuggest,
) {
    suspend fun run() {
        viewModel.analytics.logProductSuggest(suggest, EventTypes.SUGGEST_SELECTED)
        val productMinimalData = ProductNavigator.ProductMinimalData(
            imageUrl = suggest.imageUrl,
            title = suggest.title,
            sellPrice = suggest.sellPrice,
            fullPrice = suggest.fullPrice,
        )
        // Logging comes first. The emit can suspend until a collector of the events flow takes the
        // event.
        viewModel.events.emit(
            NavigationEvent.OpenProduct(
                productId = suggest.productId,
                minimalData = productMinimalData,
            )
        )
    }
}
