/*
 * Suspending contract that takes a selection flag, an item and a source string, and returns a
 * Boolean.
 */
package product.source

import app.model2.FavoriteData

interface CartItemUpdater {
    suspend fun updateItem(
        selected: Boolean,
        item: FavoriteData,
        source: String,
    ): Boolean
}
