/*
 * Builds a paged screen: a horizontal pager of items with a row of dots underneath, plus a bottom
 * button chosen by the current item. PagerScreen owns the pager state and hands it to
 * HorizontalPagerContent, which draws both the pages and PageIndicator from that one state, so
 * swipes and scripted scrolls keep the dots in step. A snapshot flow of the current page reports
 * each shown page to the caller and stores its item, and that stored item decides whether the
 * button shows and what a click does.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.uzum.feature.onboarding.presentation.OnBoardingEvent
import kotlinx.coroutines.launch
import model.OnBoardingPage
import model.PagerItem
import uz.uzum.app.R

/**
 * Draws one dot per page, left to right; only the dot whose index equals currentPage gets the
 * primary color. For example, pageCount 3 and currentPage 1 gives gray, primary, gray, and a
 * pageCount of 0 draws an empty row.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(pageCount) { index ->
            val color = if (currentPage == index) colorResource(id = R.color.colorPrimary) else colorResource(
                id = R.color.gray_98
            )
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color = color)
            )

        }
    }

}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun PagerScreen(
    items: List<PagerItem>,
    modifier: Modifier,
    onEvent: (OnBoardingEvent) -> Unit,
    onPageShown: (OnBoardingPage, index: Int) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The count lambda reads items.size, so the pager's page count follows the list it was given.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Stays null until the flow below first emits, so no button is drawn on the first frame.
    var pagerItem by remember { mutableStateOf<PagerItem?>(null) }
    // Report every page that becomes current and keep it for the action button
    LaunchedEffect(key1 = pagerState) {
        // The flow emits the current page once at start and again on every change. Keying the
        // effect on pagerState keeps one collector across recompositions. Indexing items by that
        // page assumes the list has an entry there.
        snapshotFlow { pagerState.currentPage }
            .collect {
                onPageShown(items[it], it)
                pagerItem = items[it]
            }
    }
    Box(
        modifier = modifier
    ) {
        HorizontalPagerContent(
            items,
            pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
        )
        // A null button hides the bar with a fade; a non-null one fades it in.
        val button = pagerItem?.button
        AnimatedVisibility(
            visible = button != null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            enter = fadeIn(), exit = fadeOut()
        ) {
            // The fade-out still composes this content after the button turns null, so the check
            // draws nothing during the exit.
            if (button != null) {
                TextButton(
                    textColorRes = R.color.white,
                    backgroundColorRes = R.color.colorPrimary,
                    onButtonClicked = {
                        when (button.action) {
                            PagerItem.Action.NextPage -> {
                                // animateScrollToPage suspends, so it runs in the scope remembered
                                // with this screen; a click on page 1 animates to page 2.
                                coroutineScope.launch {
                                    val nextItem = pagerState.currentPage + 1
                                    pagerState.animateScrollToPage(nextItem)
                                }
                            }

                            // Finishing is left to the caller through the event; any other action
                            // does nothing.
                            PagerItem.Action.FinishOnBoarding -> onEvent(OnBoardingEvent.NextClick)
                            else -> {}
                        }

                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    text = stringResource(id = button.text).uppercase()

                )
            }
        }

    }


}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun HorizontalPagerContent(items: List<PagerItem>, pagerState: PagerState, modifier: Modifier) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each page takes its icon and title from the item at the same index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            ItemRow(
                iconRes = items[page].content,
                textRes = items[page].title,
                modifier = Modifier.fillMaxWidth()
            )

        }
        // Reading currentPage here makes the dots recompose whenever the pager changes page.
        PageIndicator(
            pageCount = items.size,
            currentPage = pagerState.currentPage,
            modifier = Modifier.padding(top = 40.dp)
        )
    }
}
