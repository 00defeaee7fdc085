/*
 * Adds or removes a favorite through the view model's repository, then sends a main-page favorite
 * event.
 */
package app.dorrano

import app.model2.FavoriteData
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.interactors.favorite.SendFavoriteEvent
import logging.Logger
import media.listener.LogUtils

class ToggleFavoriteCoroutine(
    private val wasFavorite: Boolean,
    private val viewModel: DorraNoViewModel,
    private val product: FavoriteData
) {
    suspend fun run() {
        try {
            // True adds the product, while false removes it by id and marks the event as a
            // removal. Any exception is only logged, and a failed repository call skips the event.
            if (wasFavorite) {
                viewModel.productRepository.addFavorite(product)
            } else {
                viewModel.productRepository.removeFavorite(product.productId)
            }

            SendFavoriteEvent.fromProductsList(
                favoriteData = product,
                from = PageType.MAIN,
                isRemove = !wasFavorite
            )
        } catch (e: Exception) {
            LogUtils.logError("Failed to add favorite", e, Logger)
        }
    }
}
