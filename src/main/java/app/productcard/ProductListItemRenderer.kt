/*
 * Draws the product card at one index of a lazy list and skips the work when Compose reports that
 * the scope and index are unchanged. To draw an item, it looks up the card and sizes it from the
 * screen width. It wraps each card action in an object that sends a ProductListEvent to
 * onItemClick. It also reuses a remembered enabled predicate that is tied to the list state.
 */
package app.productcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import product.card2.ProductCardState
import product.list.ProductListEvent
import product.list.ProductListViewState

class ProductListItemRenderer(
    private val items: List<ProductCardState>,
    private val state: ProductListViewState,
    changedFlags: Int,
    private val onItemClick: (ProductListEvent) -> Unit,
) {
    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, changed: Int = 0) {
        val composer = currentComposer
        // Recomposition is skipped when neither the scope nor the index changed
        var dirty = changed
        // Bits 1 to 3 carry what the caller knows about the scope. When they are zero, the
        // composer is asked, and 4 is recorded for changed or 2 for unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Bits 4 to 6 do the same for the index: 32 means changed and 16 means unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the masked flags to equal exactly 146 (2 + 16 + 128) while the composer
        // is in skipping mode; otherwise the card is rebuilt.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // items[index] throws if the index is past the end of the list.
            val item = items[index]
            // The width is 36.6% of the screen width in dp; on a 360 dp screen that gives about
            // 131.8 dp.
            val itemWidth = Dp((composer.consume(LocalConfiguration).screenWidthDp * 0.366).toFloat())
            // New handlers are made on every run. Click sends OpenDetails, long click sends
            // CardViewed with the index, dismiss sends AddToCart and retry sends ToggleFavorite.
            val onClickHandler = ShowFirstSheetAction(onItemClick, item)
            val onLongClickHandler = ShowIndexedSheetAction(onItemClick, item, index)
            val onDismissHandler = ShowSecondSheetAction(onItemClick, item)
            val onRetryHandler = ShowThirdSheetAction(onItemClick, item)
            // Remembered predicate, recreated when the state changes
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(state)
            var remembered = composer.rememberedValue()
            // A new predicate is built when the state changed or nothing was stored yet, so it
            // always reads the current state.
            if (stateChanged || remembered === Composer.Empty) {
                remembered = ButtonEnabledPredicate(state)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            // The cast holds because this group only ever stores a ButtonEnabledPredicate.
            @Suppress("UNCHECKED_CAST")
            val validator = remembered as (Boolean) -> Boolean
            ProductCardItem(
                item,
                itemWidth,
                onClickHandler,
                onLongClickHandler,
                onDismissHandler,
                onRetryHandler,
                validator,
            )
        }
    }
}
