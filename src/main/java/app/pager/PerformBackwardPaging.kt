/*
 * Animates the pager one page back, and does nothing when the pager is already on page 0.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState

internal class PerformBackwardPaging(
    private val pagerState: PagerState
) {
    suspend operator fun invoke() {
        if (pagerState.currentPage - 1 >= 0) {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }
}
