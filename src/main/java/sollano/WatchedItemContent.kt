/*
 * Composable grid cell that hands drawing to a ListingRenderer with fixed horizontal insets.
 */
package sollano

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.listing.presentation.ListingRenderer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class WatchedItemContent(
    private val watchedItem: ListingRenderer,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(scope) {
            // Only start and end are given, so the top and bottom padding passed to bindCell
            // default to zero.
            watchedItem.bindCell(
                PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                ),
            )
        }
    }
}
