package productlist

import cart.AddToCartResult
import com.telsatro.keanalytics.data_classes.PageType
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException
import ru.mivevik.api.model.Product

class AddToCartClickedCoroutine(
    private val viewModel: ProductListViewModel,
    private val product: Product
) {
    suspend fun run() {
        // Any exception except cancellation is turned into an Error result for this product. This way listeners still
        // get an outcome for the click.
        try {
            val pageType = PageType.Companion.getPageType(viewModel.productListType).value
            val result = viewModel.favoritesStorage(product.productId, pageType)
            viewModel.events.emit(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.logError("Failed to add product to cart", e, Logger)
            viewModel.events.emit(AddToCartResult.Error(product.productId))
        }
    }
}
