/*
 * Renders a product's tab section: an optional title, a horizontal pager whose pages come from
 * ProductTabPageContent, and an effect that reports the current page's tab label. The caller owns
 * pagerState, and both the pager and the effect read it.
 */
package app.catalog.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalFoundationApi::class)
class ProductTabsContent(
  val title: String?,
  val isScrollable: Boolean,
  val selectedTab: Int,
  val tabs: List<String>,
  val isLoading: Boolean,
  val pagerState: PagerState,
  val onRetry: () -> Unit,
  val onTabSelected: (tab: Int) -> Unit,
  val onTabChanged: (tab: String) -> Unit
) {
  @Composable
  operator fun invoke() {
    // The title appears only when it is non-null and isScrollable is false. This if has no braces,
    // so every statement after it runs in all cases.
    if (title != null) if(!isScrollable) ExpandableText(title =title)
        // Swiping is allowed only with two or more tabs and isScrollable true.
        val tabRowVisible = tabs.size > 1 && isScrollable

        // Over 500 ms the pager fades toward 0 while isLoading is true, and back to 1 once it
        // clears.
        val alaph = animateFloatAsState(
            targetValue = if (isLoading) 0f else 1f,
            animationSpec = tween(500),
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.alpha(alaph.value),
            userScrollEnabled = tabRowVisible,
            pageContent = ProductTabPageContent(tabs, isScrollable, onRetry, selectedTab, onTabSelected),
        )

        // Reports the tab of the current pager page whenever the page changes.
        if (tabs.isNotEmpty())
            // Keying on tabs restarts the collector whenever a different list arrives, and
            // distinctUntilChanged drops repeated page numbers.
            LaunchedEffect(tabs) {
                snapshotFlow { pagerState.currentPage }
                    .distinctUntilChanged()
                    .collect {
                        // If the page index falls outside tabs, an empty string is reported.
                        onTabChanged(tabs.getOrNull(pagerState.currentPage) ?: "")
                    }
            }
  }
}
