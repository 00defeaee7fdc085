/*
 * Holds one product suggest with its click and impression callbacks and its first and last
 * position flags, and draws it through ProductItemRow when Content is composed.
 */
package app.search.suggest

import androidx.compose.runtime.Composable
import search.suggest.ProductSuggest

class ItemListContent(
    private val item: ProductSuggest,
    private val onClick: (ProductSuggest) -> Unit,
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val onImpression: (ProductSuggest, Int) -> Unit,
) {
    @Composable
    fun Content() {
        ProductItemRow(
            item = item,
            onClick = onClick,
            isFirst = isFirst,
            isLast = isLast,
            onImpression = onImpression,
        )
    }
}
