package ui.items

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import sollano.WatchedItemBinder
import sollano.WatchedItemContent

/** Adds a container's title as one full-width item of the grid. */
fun addItem(scope: LazyGridScope, item: WatchedItemBinder) =
    scope.item(span = { GridItemSpan(maxLineSpan) }) { item(this) }

/** Adds a horizontal container as one full-width item of the grid. */
fun addItem(scope: LazyGridScope, item: WatchedItemContent) =
    scope.item(span = { GridItemSpan(maxLineSpan) }) { item(this) }
