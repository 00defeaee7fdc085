package app.popup

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import popup.PopupEvent as PopupAction

// Moves the pager one page on and reports Engaged; on the last page reports Closed instead.
class OnNextPageAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val onNextPage: (PopupAction) -> Unit,
) : () -> Unit {
    /**
     * The pager is read fresh on each call, so the last-page check always uses the page currently
     * shown.
     */
    override fun invoke() {
        val currentPage = pagerState.currentPage
        val lastPage = pagerState.pageCount - 1
        if (currentPage != lastPage) {
            // The scroll runs in its own coroutine, so Engaged is reported before the animation
            // finishes.
            scope.launch {
                // currentPage is read again when the coroutine runs, not taken from the value
                // above.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
            onNextPage(PopupAction.Engaged)
        } else {
            onNextPage(PopupAction.Closed)
        }
    }
}
