/*
 * Removes the current product from favorites on the IO dispatcher, then sends a favorite-removal
 * event carrying the selected SKU's prices. Any exception is logged and not rethrown.
 */
package app.productcard2

import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.listener.LogUtils
import nm0.a_2

class RemoveFavoritesCoroutine(
    private val viewModel: ProductCardViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            try {
                // Returns early when no product data is loaded. The removal uses productData.id,
                // while the event uses viewModel.productId.
                val productId = viewModel.productData?.id ?: return@withContext
                viewModel.cartRepository.removeFavorite(productId)
                SendFavoriteEvent.fromProductCard(
                    productId = viewModel.productId,
                    sellPrice = viewModel.skuHandler.getSelectedSku()?.purchasePrice ?: 0.0,
                    fullPrice = viewModel.skuHandler.getSelectedSku()?.fullPrice ?: 0.0,
                    isRemove = true,
                )
            } catch (e: Exception) {
                LogUtils.logError("Failed to remove favorites", e, a_2.a)
            }
        }
    }
}
