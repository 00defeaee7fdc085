/*
 * Mirrors the pager's current page into selectedItem; sync suspends while collecting page changes,
 * so it runs until its coroutine is cancelled.
 */
package app.popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState
import popup.PopupModel as PopupItem

// Keeps selectedItem in step with the pager's current page.
class SelectedPageSync(
    private val pagerState: PagerState,
    private val items: List<PopupItem>,
    private val selectedItem: MutableState<PopupItem>,
) {
    suspend fun sync() {
        snapshotFlow { pagerState.currentPage }
            .collect {
                // Indexes items directly, so a page beyond items' size throws.
                selectedItem.value = items[it]
            }
    }
}
