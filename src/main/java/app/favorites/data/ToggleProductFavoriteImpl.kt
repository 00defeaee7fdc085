/*
 * Flips a product's favorite state through the CartRepository and reports the change to analytics.
 */
package app.favorites.data

import app.analytics.favorites.FavoriteEventBuilder
import app.analytics.favorites.FavoriteEvents
import app.model2.FavoriteData
import events.sendWithSetup
import product.source.CartItemUpdater
import product.source.CartRepository

class ToggleProductFavoriteImpl(
    private val favoritesInteractor: CartRepository,
    private val analytics: FavoriteEvents,
) : CartItemUpdater {
    override suspend fun updateItem(
        toggleFavorite: Boolean,
        item: FavoriteData,
        pageType: String
    ): Boolean {
        // Passing false adds the item and gives true; passing true removes it and gives false.
        val result = if (!toggleFavorite) {
            favoritesInteractor.addFavorite(item)
            true
        } else {
            favoritesInteractor.removeFavorite(item.productId)
            false
        }
        // The event is built only after the repository call returns, so a thrown error sends no
        // event.
        val builder = FavoriteEventBuilder(pageType, item, result)
        analytics.eventSender.sendWithSetup(builder)
        return result
    }
}
