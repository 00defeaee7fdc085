/*
 * Builds a bottom-sheet popup that shows a list of popup models one page at a time. PopupSheet
 * hosts a HorizontalPager with user swiping turned off, and each page's button gets an
 * OnNextPageAction built from the pager state, the coroutine scope and the event callback. A
 * LaunchedEffect watches the pager's current page and copies the matching model into selectedItem,
 * which drives the header image shown above the pager. The sheet reports its measured height
 * through setPeekHeight, and page indicators are drawn only when there is more than one model.
 */
package app.popup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.uzum.app.R
import app.contact.DragHandle
import designsystem.AppTypography
import popup.PopupEvent
import popup.PopupModel as PopupItem

object PopupComposables {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PopupSheet(
        popupModels: List<PopupItem>,
        onEvent: (PopupEvent) -> Unit,
        setPeekHeight: (Int) -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()
        // first() throws on an empty list, so popupModels must hold at least one item; it starts
        // on item 0 to match the pager's first page.
        val selectedItem = remember { mutableStateOf(popupModels.first()) }
        val scrollState = rememberScrollState()

        // Reports the measured sheet height as the peek height
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // Reports the height in pixels, and does so again every time the measured size
                    // changes.
                    setPeekHeight(it.height)
                }
                .wrapContentHeight(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            // The scrollable modifier uses ZeroFloatMapper, so it reports every delta as
            // unconsumed. verticalScroll then lets the content scroll when it is taller than the
            // space it gets.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .background(colorResource(R.color.white))
                    .scrollable(
                        state = rememberScrollableState(ZeroFloatMapper),
                        orientation = Orientation.Vertical
                    )
                    .verticalScroll(scrollState)
            ) {
                // The page count is read from popupModels.size, so every page index stays within 0
                // until size. That keeps popupModels[page] in range both in the pager and in the
                // effect below.
                val pagerState = rememberPagerState { popupModels.size }
                Column(modifier = Modifier) {
                    // The header image is outside the pager and does not slide with the pages. It
                    // changes only when selectedItem is updated.
                    PopupIcon(
                        imageRes = selectedItem.value.imageRes
                    )
                    // With a single model there is nothing to page through, so the indicator row
                    // is skipped.
                    if (popupModels.size > 1) {
                        PageIndicators(
                            pagerState = pagerState,
                            modifier = Modifier
                                .padding(12.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                    // With userScrollEnabled false the user cannot swipe between pages. The page
                    // can only change through code that acts on pagerState, such as the action
                    // passed to each page's button.
                    HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                        PopupLayout(
                            popupModel = popupModels[page],
                            onButtonClick = OnNextPageAction(pagerState, coroutineScope, onEvent)
                        )
                    }
                }
                // Keeps the selected item in sync with the current page
                LaunchedEffect(pagerState) {
                    // snapshotFlow emits the current page once at the start and again on every
                    // change. Each emitted page replaces selectedItem, which recomposes PopupIcon
                    // with that page's image.
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        selectedItem.value = popupModels[page]
                    }
                }
                // Drag handle
                DragHandle(modifier = Modifier.align(Alignment.TopCenter))
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PageIndicators(pagerState: PagerState, modifier: Modifier) {
        // Each segment is 16dp wide, so the gray track is 16dp × pageCount, for example 48dp for 3
        // pages. The current segment is drawn black, and the transparent ones let the gray show
        // through.
        Row(
            modifier = modifier
                .height(4.dp)
                .wrapContentWidth()
                .background(colorResource(R.color.gray_lt16)),
            horizontalArrangement = Arrangement.Center
        ) {
            // Reading currentPage here recomposes the row whenever the page changes, which moves
            // the black segment.
            repeat(pagerState.pageCount) { page ->
                val color =
                    if (pagerState.currentPage == page) colorResource(R.color.black_content) else colorResource(
                        R.color.transparent
                    )
                // The clip comes before the background, so the colour is painted inside the 2dp
                // rounded corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(color)
                        .size(16.dp, 4.dp)
                )
            }
        }
    }

    @Composable
    fun PopupLayout(
        popupModel: PopupItem,
        onButtonClick: () -> Unit
    ) {
        // Stacks the texts above the button. The bottom padding puts 16dp between the button and
        // the end of the page.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            //Texts
            PopupTexts(popupModel)

            //Button
            PopupButton(
                popupModel = popupModel,
                onButtonClick = onButtonClick
            )
        }
    }

    @Composable
    fun PopupButton(popupModel: PopupItem, onButtonClick: () -> Unit) {
        // The clip follows the padding, so the 12dp corners round the 48dp-high button body and
        // not its 16dp outer margin. Both elevations are 0dp, so the button casts no shadow even
        // when pressed.
        Button(
            onClick = { onButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp)),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.background_secondary),
                contentColor = colorResource(R.color.text_primary)
            )
        ) {
            // The colour set here is the same text_primary given as the button's contentColor.
            Text(
                text = stringResource(id = popupModel.buttonTextRes),
                color = colorResource(R.color.text_primary),
                style = AppTypography.ButtonText.style.copy(
                    fontSize = 16.sp
                )
            )
        }
    }

    @Composable
    fun PopupIcon(imageRes: Int) {
        // With full width and a 2:1 aspect ratio the height is half the width, for example 360dp
        // wide gives 180dp tall. FillBounds stretches the image to that box without keeping the
        // image's own proportions.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f, false),
            contentScale = ContentScale.FillBounds
        )
    }

    @Composable
    fun PopupTexts(popupModel: PopupItem) {
        // There is no bottom padding here; the button's own 16dp padding gives the space below the
        // subtitle.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            //Title
            Text(
                text = stringResource(id = popupModel.titleRes),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AppTypography.Title.style.copy(
                    color = colorResource(R.color.gray_dk40),
                    fontSize = 18.sp
                )
            )

            //Subtitle
            Text(
                text = stringResource(id = popupModel.subtitleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.Start,
                style = AppTypography.Body.style.copy(
                    color = colorResource(R.color.gray_dk40),
                    fontSize = 13.sp
                )
            )
        }
    }

}
