/*
 * Asks the view model's checkoutRepository to add a product for the given page type and publishes
 * the result on favoriteProductsChannel. When that call fails, it emits an Error result carrying
 * the product id instead.
 */
package favorites

import cart.AddToCartResult
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.CancellationException
import logging.Logger
import media.listener.LogUtils
import ru.mivevik.api.model.Product

object AddToCartContinuation {
    suspend operator fun invoke(viewModel: FavoritesViewModel, product: Product, pageType: PageType) {
        try {
            val result = viewModel.checkoutRepository(product.productId, pageType.value)
            viewModel.favoriteProductsChannel.emit(result)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            LogUtils.logError("Failed to add product to ru.mivevik.feature.cart", exception, Logger.instance)
            viewModel.favoriteProductsChannel.emit(AddToCartResult.Error(product.productId))
        }
    }
}
