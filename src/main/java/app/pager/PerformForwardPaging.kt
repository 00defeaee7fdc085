/*
 * Animates the pager one page forward, and does nothing on the last page; with pageCount 5, page 4
 * stays where it is.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState

internal class PerformForwardPaging(
    private val pagerState: PagerState
) {
    suspend operator fun invoke() {
        if (pagerState.currentPage + 1 < pagerState.pageCount) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}
