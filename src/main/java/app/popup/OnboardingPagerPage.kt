/*
 * Draws one onboarding page by taking the item at the page index and passing it to PopupLayout
 * with an OnNextPageAction built from the shared pager state.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import app.popup.PopupComposables.PopupLayout
import popup.PopupEvent as PopupAction
import popup.PopupModel as PopupItem

class OnboardingPagerPage(
    private val items: List<PopupItem>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val onPageAction: (PopupAction) -> Unit,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // The page must lie within items' indices, so the pager's page count has to match
        // items.size.
        val pageItem = items[page]
        PopupLayout(
            pageItem,
            OnNextPageAction(pagerState, scope, onPageAction)
        )
    }
}
