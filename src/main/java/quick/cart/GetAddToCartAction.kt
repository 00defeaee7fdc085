/*
 * Performs a quick add-to-cart. It loads the product card, reports the click when a source is
 * given, and returns an AddToCartResult. The checks run in a fixed order, and each one returns
 * early.
 */
package quick.cart

import app.cart7.AddItemToCart
import app.cart5.LocalCartGateway
import app.mapping.toSkuFromCard
import cart.AddToCartResult
import com.telsatro.keanalytics.interactors.cart.SendIxteRelClickedEvent
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.withContext
import product.ProductGateway

class GetAddToCartAction(
    private val ixteRelEvent: SendIxteRelClickedEvent,
    private val cartRepository: ProductGateway,
    private val skuRepository: LocalCartGateway,
    private val addToCartTracker: AddItemToCart,
) {
    suspend operator fun invoke(
        productId: Long,
        source: String?,
    ): AddToCartResult =
        withContext(q0_2.b) {
            val product = cartRepository.getProductCardPayload(productId)
            if (source != null) {
                // The click event is sent before any stock check, so it fires even when the result
                // is OutOfStock or NoProduct.
                ixteRelEvent(productId, source)
            }
            // A null product skips this check, because null never equals 0, and ends at NoProduct
            // below.
            if (product?.totalAvailableAmount == 0) {
                return@withContext AddToCartResult.OutOfStock(productId)
            }
            val productSkuList = product?.skuList ?: return@withContext AddToCartResult.NoProduct(productId)
            if (productSkuList.size > 1) {
                return@withContext AddToCartResult.ChooseSku(
                    productId = productId,
                    product = product,
                )
            }
            val currentSku = productSkuList.first()
            val availableAmount = currentSku.availableAmount
            val cartCount = skuRepository.getItemAmount(currentSku.id)
            // For example, 3 available with 3 already in the cart gives LimitReached; 3 available
            // with 2 in the cart proceeds.
            if (availableAmount <= cartCount) {
                return@withContext AddToCartResult.LimitReached(productId)
            }
            val skuForCart = product.toSkuFromCard(productSkuList[0].id, 1)
            // A null source is tracked as an empty string.
            addToCartTracker.addItem(skuForCart, source.orEmpty())
            AddToCartResult.Added(productId)
        }
}
