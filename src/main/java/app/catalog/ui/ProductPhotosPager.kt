/*
 * Renders one pager page. The raw page index is mapped through realPageIndex, and the item at that
 * position is shown in ExpandableText, highlighted when containsItem is set. The select and remove
 * callbacks are remembered, so a new lambda is built only when one of their keys changes.
 */
package app.catalog.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ProductPhotosPager(
    private val items: List<String>,
    private val containsItem: Boolean,
    private val dismiss: () -> Unit,
    private val selectionChanged: (Int) -> Unit,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        unusedScope: PagerScope,
        index: Int,
    ) {
        val normalizedIndex = realPageIndex(index, items.size)
        // The item is null when the normalized index is outside the list, and that null is passed
        // to ExpandableText as it is.
        val item = items.getOrNull(index = normalizedIndex)

        // Only the first page forwards the click, and only while the flag is not set
        val onPhotoSelected: () -> Unit =
            remember(normalizedIndex, containsItem, dismiss) {
                { if (normalizedIndex == 0 && !containsItem) dismiss() }
            }
        // selectionChanged receives the normalized index, not the raw pager index. For example, on
        // a single-item list every page reports the index realPageIndex maps it to.
        val onPhotoRemoved: () -> Unit =
            remember(selectionChanged, normalizedIndex) {
                { selectionChanged(normalizedIndex) }
            }

        ExpandableText(
            text = item,
            isHighlighted = containsItem,
            onPhotoSelected = onPhotoSelected,
            onPhotoRemoved = onPhotoRemoved,
        )
    }
}
