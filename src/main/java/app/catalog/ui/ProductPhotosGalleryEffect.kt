/*
 * Watches the pager's current page and reports the photo at that position to onPhotoSelected. The
 * page is first mapped through realPageIndex against the item count.
 */
package app.catalog.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductPhotosGalleryEffect(
    state: PagerState,
    items: List<String>,
    onPhotoSelected: (String) -> Unit,
) {
    // snapshotFlow emits whenever currentPage changes. collectLatest drops the handling of an
    // older page once a newer one arrives.
    snapshotFlow { state.currentPage }
        .collectLatest { page ->
            val currentPage: Int = page
            // getOrNull gives null for an out-of-range index or an empty list, and nothing is
            // reported in that case.
            val currentItem: String? = items.getOrNull(index = realPageIndex(currentPage, items.size))
            when {
                currentItem != null -> onPhotoSelected(currentItem)
            }
        }
}
