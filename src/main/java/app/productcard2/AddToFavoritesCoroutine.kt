package app.productcard2

import app.model2.FavoriteData
import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import logging.Logger
import media.listener.LogUtils
import ru.mivevik.domain.product.ProductCardPayloadData

/**
 * The card's heart: marks the loaded product a favourite through the favourites repository (a guest's favourites
 * are kept on the device) and reports it. A failure is logged.
 */
class AddToFavoritesCoroutine(
    private val data: ProductCardPayloadData,
    private val viewModel: ProductCardViewModel,
) {
    suspend operator fun invoke() {
        try {
            val sku = viewModel.skuHandler.getSelectedSku() ?: data.skuList?.firstOrNull()
            val sellPrice = viewModel.sellPrice.toDouble()
            val fullPrice = sku?.fullPrice ?: sellPrice
            viewModel.cartRepository.addFavorite(
                FavoriteData(
                    viewModel.productId,
                    data.title.orEmpty(),
                    sellPrice,
                    fullPrice,
                    data.photos.firstOrNull()?.photo?.links?.high.orEmpty(),
                    data.rating ?: 0.0,
                    data.ordersAmount ?: 0,
                    data.hasVerticalPhoto.toString(),
                    data.charityCommission,
                )
            )
            SendFavoriteEvent.fromProductCard(viewModel.productId, sellPrice, fullPrice)
        } catch (e: Exception) {
            LogUtils.logError("Failed to add favorites", e, Logger)
        }
    }
}
