/*
 * Draws a fixed top bar over a product grid and changes the bar's look as the grid scrolls.
 * ProductGridScreen reads the grid's first visible item and its pixel offset, and from these it
 * works out whether the bar is still "near the top". That value sets the icon tints, the
 * background alpha and whether the title is shown in SlidingPanel. Each button click becomes a
 * ProductHeaderEvent passed to onEvent. When the view state reports an error, a toast is shown and
 * a back event is sent.
 */
package app.catalog.ui

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import product.header.ProductHeaderEvent
import product.header.ProductHeaderViewState
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

/**
 * Shows a filled heart when isOutlined is true and a bordered heart otherwise. When enabled is
 * true the tint is white, otherwise black. There is no content description.
 */
@Composable
fun FadeInOutButton(
    enabled: Boolean,
    isOutlined: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = if (isOutlined) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = null,
            tint = if (enabled) Color.White else Color.Black
        )
    }
}

/**
 * Back-arrow icon button. Its tint is white when isOutlined is true and black otherwise.
 */
@Composable
fun CheckableButton(
    isOutlined: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = if (isOutlined) Color.White else Color.Black
        )
    }
}

/**
 * Share icon button. It uses the same white/black tint rule as CheckableButton.
 */
@Composable
fun ToggleButton(
    isOutlined: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            tint = if (isOutlined) Color.White else Color.Black
        )
    }
}

@Composable
fun SlidingPanel(
    title: String,
    isFavorite: Boolean,
    isOutlined: Boolean,
    isVisible: Boolean,
    onCategoryClick: () -> Unit,
    onSearchClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The slide lambdas receive the title's height in pixels, so the 8.dp offset is converted to
    // pixels here. At density 2.0 this gives 16px.
    val slideOffsetPx = with(LocalDensity.current) { 8.dp.roundToPx() }

    Row(
        modifier = modifier
            .statusBarsPadding()
            .height(56.dp)
            .fillMaxWidth()
    ) {
        CheckableButton(
            isOutlined = isVisible,
            onClick = onCategoryClick,
            modifier = Modifier
                .padding(start = 2.dp)
                .align(Alignment.CenterVertically)
        )
        // The weighted Box takes the width left over by the three icon buttons, so a long title is
        // cut with an ellipsis instead of pushing them aside. The title slides in from just under
        // one full height below its place. For example, a 40px title at density 2.0 starts 24px
        // below and fades in as it moves.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // Qualified so the RowScope overload from the enclosing Row is not picked
            androidx.compose.animation.AnimatedVisibility(
                visible = isOutlined,
                modifier = Modifier
                    .padding(3.dp)
                    .align(Alignment.CenterStart),
                enter = slideInVertically(initialOffsetY = { it - slideOffsetPx }) + fadeIn(),
                exit = slideOutVertically(targetOffsetY = { it - slideOffsetPx }) + fadeOut()
            ) {
                TitleText(title = title)
            }
        }
        // Its tint follows isVisible, and its heart shape follows viewState.isFavorite.
        FadeInOutButton(
            enabled = isVisible,
            isOutlined = isFavorite,
            onClick = onSearchClick,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        ToggleButton(
            isOutlined = isVisible,
            onClick = onRetryClick,
            modifier = Modifier
                .padding(end = 6.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
fun ProductGridScreen(
    viewState: ProductHeaderViewState,
    onEvent: (ProductHeaderEvent) -> Unit,
    lazyGridState: LazyGridState
) {
    // derivedStateOf only notifies readers when the index itself changes, not on every scroll
    // pixel.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyGridState.firstVisibleItemIndex } }
    // The offset is turned into dp so the 450.dp check does not depend on screen density. It is
    // read directly here, so changes to the offset still cause this function to run again.
    val scrollOffset = with(LocalDensity.current) { lazyGridState.firstVisibleItemScrollOffset.toDp() }
    // True while the grid is still near its top
    val showLoader = firstVisibleItemIndex == 0 && scrollOffset < 450.dp

    Box(modifier = Modifier.fillMaxSize()) {
        // The title appears only after some rows have scrolled off. When not loading, an index of
        // 2 shows it and an index of 1 hides it. While loading, an index of 1 is already enough.
        SlidingPanel(
            title = viewState.title,
            isFavorite = viewState.isFavorite,
            isOutlined = firstVisibleItemIndex > if (!viewState.isLoading) 1 else 0,
            isVisible = showLoader,
            onCategoryClick = { onEvent(ProductHeaderEvent.CloseDialogEvent) },
            onSearchClick = { onEvent(ProductHeaderEvent.RefreshEvent) },
            onRetryClick = { onEvent(ProductHeaderEvent.ShowReviewsEvent) },
            // Background fades in once the grid has scrolled away from the top
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(
                    colorResource(R.color.white).copy(
                        alpha = animateFloatAsState(if (showLoader) 0f else 1f).value
                    )
                )
        )
    }

    // This branch stays in composition only while isErrorReceived is true.
    if (viewState.isErrorReceived) {
        val context = LocalContext.current
        val message = stringResource(R.string.something_went_wrong)
        // Because the key is Unit, the effect runs once each time this branch enters composition,
        // not on every recomposition. The toast is shown first, then BackEvent is sent.
        LaunchedEffect(Unit) {
            Toast.makeText(
                /* context = */ context,
                /* text = */ message,
                /* duration = */ Toast.LENGTH_SHORT
            ).show()
            onEvent(ProductHeaderEvent.BackEvent)
        }
    }
}

/**
 * The title is limited to one line and cut with an ellipsis, so it never grows taller than the
 * 56.dp bar.
 */
@Composable
fun TitleText(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = SubtitleTextStyles.SubtitleWideStyleSet.regular
    )
}
