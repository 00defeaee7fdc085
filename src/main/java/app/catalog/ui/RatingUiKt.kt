/*
 * Draws a product header in Compose: a photo area driven by a pager, a row of media chips with a
 * page indicator, a rounded sheet edge and an image loader that fades in. ReviewsContent reads a
 * ProductHeaderViewState and sends each tap back as a ProductHeaderEvent through onEvent. It
 * passes the pager state and the grid's scroll offset down to its children. The photo area shrinks
 * and moves as the lazy grid scrolls. The indicator bar turns the pager's current page into a
 * photo index with realPageIndex and slides a thumb along a fixed track to match.
 */
package app.catalog.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import designsystem.AppTypography
import product.header.ProductHeaderEvent
import product.header.ProductHeaderViewState
import uz.uzum.app.R

/**
 * Height of the media header row, so the chips and the indicator share one fixed line height.
 */
private val MEDIA_SIZE_DP = 36.dp
/**
 * Width of the indicator track. RatingBars draws the grey track at this width and also uses its
 * value to work out how far the 16dp thumb can travel.
 */
private val SCORE_BAR_WIDTH_DP = 80.dp

/**
 * Loads text as an image model with AsyncImage and crops it to fill the box from the top. While
 * expanded and not yet loaded, it shows a spinner under the image. The first Success state sets
 * isLoaded, which fades the image in and, through the effect at the end, calls onLoaded.
 */
@Composable
fun ExpandableText(
    text: String,
    expanded: Boolean = false,
    onLoaded: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Only set to true here, never back to false, so a later state change after a success does not
    // hide the image again.
    var isLoaded by remember { mutableStateOf(false) }
    Box {
        // A collapsed item shows no spinner, even while its image is still loading.
        if (expanded && !isLoaded) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center),
                color = colorResource(R.color.gray_dk40),
            )
        }

        // Alpha stays 0 until Success, then rises to 1 over 500 ms. Before that, only the spinner
        // (if any) is visible.
        val alpha by animateFloatAsState(if (isLoaded) 1f else 0f, tween(durationMillis = 500))

        AsyncImage(
            model = text,
            contentDescription = text,
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick() },
            onState = { state ->
                if (state is AsyncImagePainter.State.Success) {
                    isLoaded = true
                }
            },
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            alpha = alpha,
        )
    }

    // Keyed on both text and isLoaded. onLoaded runs once when loading succeeds, and again if text
    // changes while isLoaded is already true.
    LaunchedEffect(text, isLoaded) {
        if (isLoaded) {
            onLoaded()
        }
    }
}

/**
 * Rounded, semi-transparent chip with an icon and an optional label, where text is a string
 * resource id. The whole padded row handles the click.
 */
@Composable
fun LabeledIconChip(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: Int,
    active: Boolean = true,
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = colorResource(R.color.white).copy(alpha = 0.8f),
        shape = RoundedCornerShape(10.dp),
    ) {
        Row(
            modifier = h_2.s(
                Modifier
                    .clickable { onClick() }
                    .padding(6.dp),
                null,
                3,
            ),
        ) {
            // The resolved string serves as both the icon's content description and the visible
            // label, so screen readers get a name even when the label is hidden.
            val label = stringResource(text)
            // The extra 4dp start padding applies only to active chips; an inactive chip keeps its
            // icon flush.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.padding(start = if (active) 4.dp else 0.dp),
            )

            // Inactive chips show only the icon. RatingMediaHeader relies on this to shrink the
            // video chip when a 360 chip sits beside it.
            if (active) {
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.gray_dk40),
                    style = AppTypography.Styles.Default.copy(
                        fontSize = 14.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Wraps the photo content in a grey surface whose height follows the grid scroll. All data and
 * callbacks pass straight through to ReviewsBodyContent.
 */
@Composable
fun ReviewsBody(
    text: String,
    reviews: List<String>,
    isLoading: Boolean,
    isPhotoVisible: Boolean,
    pagerState: PagerState,
    lazyGridState: LazyGridState,
    onOpenDialog: () -> Unit,
    onPhotoViewed: (String) -> Unit,
    onShowPhoto: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        val density = LocalDensity.current

        // The height is the available height minus the grid's first-item scroll offset, converted
        // to dp, plus 12dp. For example, maxHeight 1200px, offset 200px and density 2 give 500dp +
        // 12dp = 512dp.
        Surface(
            Modifier.height(
                with(density) { (constraints.maxHeight - lazyGridState.firstVisibleItemScrollOffset).toDp() } + 12.dp,
            ),
            color = colorResource(R.color.gray_95),
        ) {
            ReviewsBodyContent(
                text = text,
                reviews = reviews,
                isLoading = isLoading,
                isPhotoVisible = isPhotoVisible,
                pagerState = pagerState,
                onOpenDialog = onOpenDialog,
                onPhotoViewed = onPhotoViewed,
                onShowPhoto = onShowPhoto,
            )
        }
    }

}

/**
 * Stacks the photo body under a bottom-aligned column holding the media header and the sheet edge.
 * It maps each child callback to a ProductHeaderEvent. offsetY ties the photo shift and the
 * collapsed flag to the grid scroll.
 */
@Composable
fun ReviewsContent(viewState: ProductHeaderViewState, onEvent: (ProductHeaderEvent) -> Unit, lazyGridState: LazyGridState) {
    // Both values live across recompositions: offsetY is the running translation in pixels, and
    // previousY is the scroll offset seen on the previous pass.
    var offsetY by remember { mutableStateOf(0f) }
    var previousY by remember { mutableStateOf(0) }

    Box {
        ReviewsBody(
            text = viewState.title,
            reviews = viewState.photos,
            isLoading = viewState.isLoading,
            isPhotoVisible = viewState.isErrorReceived,
            pagerState = viewState.pagerState,
            lazyGridState = lazyGridState,
            onOpenDialog = { onEvent(ProductHeaderEvent.OpenDialogEvent) },
            onPhotoViewed = { onEvent(ProductHeaderEvent.PhotoViewedEvent(it)) },
            onShowPhoto = { onEvent(ProductHeaderEvent.ShowPhotoEvent(it)) },
            modifier = cc.d_2.C(
                0,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(.75f, matchHeightConstraintsFirst = false),
                viewState.placeholder,
            )
                .graphicsLayer {
                    // Moves the photos along by the distance the grid has scrolled since the last frame
                    offsetY += lazyGridState.firstVisibleItemScrollOffset - previousY
                    // Applies the accumulated distance as a vertical shift. It changes drawing
                    // only, not layout.
                    translationY = offsetY
                    // Must run after the delta is added; otherwise the next pass would measure the
                    // change against a stale value.
                    previousY = lazyGridState.firstVisibleItemScrollOffset
                },
        )

        Column(
            modifier = Modifier.align(Alignment.BottomStart),
        ) {
            RatingMediaHeader(
                modifier = e_2.b(Modifier.padding(horizontal = 16.dp), 8.dp).fillMaxWidth(),
                pagerState = viewState.pagerState,
                has360 = viewState.has360,
                hasVideo = viewState.hasVideo,
                photoCount = viewState.photos.size,
                showIndicator = viewState.isErrorReceived,
                onOpenPhoto = { onEvent(ProductHeaderEvent.ShowPhotosEvent) },
                onOpenVideo = { onEvent(ProductHeaderEvent.ShowVideoEvent) },
            )

            // The flag is true while the accumulated shift is under 30px. For example, 20px of
            // scroll gives true, and 45px gives false.
            val collapsed = offsetY < 30f
            ColumnIndentHeader(
                modifier = e_2.b(Modifier.align(Alignment.CenterHorizontally), 24.dp),
                hidePreviousCard = collapsed,
            )
        }
    }
}

/**
 * Full-width 34dp surface with rounded top corners, laid over the bottom of the photos. The
 * hidePreviousCard flag drives the AnimatedVisibility fade.
 */
@Composable
fun ColumnIndentHeader(
    modifier: Modifier = Modifier,
    hidePreviousCard: Boolean,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        AnimatedVisibility(
            visible = hidePreviousCard,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {}

        Surface(
            modifier = Modifier
                .height(34.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        ) {}
    }
}

/**
 * Draws a 4dp-tall bar with 2dp rounded ends in the given width and color. RatingBars uses it for
 * both the track and the thumb.
 */
@Composable
fun RatingBarDivider(
    modifier: Modifier = Modifier,
    color: Color,
    width: Dp,
) {
    Surface(
        modifier = modifier.size(width = width, height = 4.dp),
        shape = RoundedCornerShape(2.dp),
        color = color,
    ) {}
}

@Composable
fun RatingBars(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    count: Int,
) {
    val indicatorWidthDp = 16f
    val trackWidthDp = SCORE_BAR_WIDTH_DP.value
    // The thumb moves in equal steps across the free track width, so count must be above 1. For
    // example, count 5 gives (80 - 16) / 4 = 16dp per step, and photo index 2 puts the thumb 32dp
    // from the start.
    val offset = (trackWidthDp - indicatorWidthDp) / (count - 1) * realPageIndex(pagerState.currentPage, count)

    Box(
        modifier = modifier,
    ) {
        // The track is drawn first, so the thumb declared after it paints on top inside the Box.
        RatingBarDivider(
            color = colorResource(R.color.gray_a15).copy(alpha = .15f),
            width = SCORE_BAR_WIDTH_DP,
        )

        // Start padding positions the thumb, and animateDpAsState makes it glide to each new
        // offset instead of jumping.
        RatingBarDivider(
            modifier = Modifier.padding(start = animateDpAsState(offset.dp).value),
            color = colorResource(R.color.black_content),
            width = indicatorWidthDp.dp,
        )
    }
}

/**
 * A fixed-height row with the optional 360 and video chips on the left and the page indicator
 * pushed to the right. Each chip forwards its tap to its own callback.
 */
@Composable
fun RatingMediaHeader(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    has360: Boolean,
    hasVideo: Boolean,
    photoCount: Int,
    showIndicator: Boolean,
    onOpenPhoto: () -> Unit,
    onOpenVideo: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(MEDIA_SIZE_DP),
    ) {
        if (has360) {
            LabeledIconChip(
                modifier = Modifier.padding(end = 6.dp),
                onClick = onOpenPhoto,
                iconRes = R.drawable.ic_360,
                text = R.string.three_hundred_sixty,
            )
        }

        if (hasVideo) {
            LabeledIconChip(
                onClick = onOpenVideo,
                iconRes = R.drawable.ic_video,
                text = R.string.video,
                active = !has360,
            )
        }

        // This weighted spacer takes all the remaining width, which pins the indicator to the end
        // of the row.
        Spacer(Modifier.weight(1f, true))

        // The indicator appears only when requested and there is more than one photo. The count
        // check also keeps RatingBars' count - 1 divisor above zero.
        if (showIndicator && photoCount > 1) {
            RatingBars(modifier = Modifier.align(Alignment.CenterVertically), pagerState, photoCount)
        }
    }
}

// Maps a pager page to a photo index, counting from page 500
fun realPageIndex(page: Int, count: Int): Int {
    // Int.mod by zero throws, so an empty photo list maps every page to 0.
    if (count == 0) {
        return 0
    }
    // mod returns a value in 0 until count for a positive count, even for pages below 500. With
    // count 3, page 500 gives 0, page 499 gives 2 and page 504 gives 1.
    return (page - 500).mod(count)
}
