/*
 * Draws the row at a given index for a lazy list, taking the item from items and working out its
 * first and last position flags from the index.
 */
package app.search.suggest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import search.suggest.ProductSuggest

class LazyItemsContent(
    private val items: List<ProductSuggest>,
    private val onClick: (ProductSuggest) -> Unit,
    private val itemsList: List<ProductSuggest>,
    private val onImpression: (ProductSuggest, Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // isFirst holds only at index 0, and isLast compares against itemsList, so with a
        // three-element itemsList only index 2 is last.
        ProductItemRow(
            item = items[index],
            onClick = onClick,
            isFirst = index == 0,
            isLast = index == itemsList.lastIndex,
            onImpression = onImpression,
        )
    }
}
