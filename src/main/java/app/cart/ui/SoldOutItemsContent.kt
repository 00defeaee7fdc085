/*
 * Renders one sold-out cart row for each lazy list index, forwarding favorite toggles along with
 * that row's product id, which may be null.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.cart.model.CartNewItem
import kotlinx.collections.immutable.ImmutableList

/**
 * Soldouts content
 */
class SoldOutItemsContent(
    private val items: ImmutableList<CartNewItem.SoldOut>,
    private val onFavorite: (productId: Int?, isFavorite: Boolean) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        SoldOutItem(
            content = items[index]
        ) { isFavorite ->
            onFavorite(items[index].productId, isFavorite)
        }
        // Dividers go only between rows: with 3 items, indices 0 and 1 get one and index 2 does
        // not.
        if (index != items.size - 1) {
            Divider()
        }
    }
}
