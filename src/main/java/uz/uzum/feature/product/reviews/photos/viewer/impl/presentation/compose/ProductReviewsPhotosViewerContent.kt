/*
 * Shows review photos full screen on a black background: a zoomable horizontal pager, a fading top
 * bar, a bottom review panel and an optional modal sheet with the review.
 * ProductReviewsPhotosViewerContent is the entry point. It reads
 * ProductReviewsPhotosViewerViewState and holds no screen state of its own; every tap, page change
 * and sheet action becomes a PhotosViewerEvent passed to onEvent. The pager reports its current
 * page upward and scrolls to gallery.selectedIndex when the two differ. Sheet actions go through
 * hideSheet, and LifecycleDisposableEffect switches the system bar colours as the lifecycle
 * changes.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarConfig
import com.gowtham.ratingbar.RatingBarStyle
import gallery.PhotosGallery
import host.SystemBarsHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import review.Review
import reviewui.ReviewHeader
import typography.BodyStyles
import typography.HeadingStyles
import uz.uzum.app.R
import qr0.PhotosViewerEvent
import qr0.ProductReviewsPhotosViewerViewState

/**
 * Ties the system bar colours to the current lifecycle owner. The context must be an
 * AppCompatActivity that also implements SystemBarsHost, or the casts throw ClassCastException
 * during composition.
 */
@Composable
fun LifecycleDisposableEffect() {
    val lifecycleOwner = LocalLifecycleOwner.current
    val activity = LocalContext.current as AppCompatActivity
    val host = activity as SystemBarsHost
    val systemUiController = rememberSystemUiController()

    // The effect is keyed on the owner, so a new owner gets a fresh observer and the old one is
    // removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        // Dark system bars while the viewer is resumed, the host's own ones otherwise
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Black bars with light icons, matching the viewer's black background.
                Lifecycle.Event.ON_RESUME -> systemUiController.setSystemBarsColor(Color.Black, darkIcons = false)
                Lifecycle.Event.ON_PAUSE -> host.restoreSystemBars(activity)
                else -> Unit
            }
        }
        // Lifecycle sends a new observer the events up to the current state. If the screen is
        // already resumed, ON_RESUME arrives at once and the dark bars apply on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Shows the gallery's review in a modal sheet. The caller decides whether it is composed; the
 * close button, a photo tap and the action tap all start the hide through hideSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewBottomSheet(
    gallery: PhotosGallery,
    selectedPhotoIndex: Int,
    onDismiss: () -> Unit,
    onPhotoClick: (Int) -> Unit,
    onActionClick: () -> Unit,
) {
    // With no review nothing is emitted, so the sheet stays hidden even when the state asks for
    // it.
    val review = gallery.review ?: return
    val scope = rememberCoroutineScope()
    // Skipping the half-expanded stop means the sheet opens fully and a drag down hides it
    // completely.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe or scrim tap hides the sheet and then calls onDismissRequest, so onDismiss is
    // forwarded directly without hideSheet.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = colorResource(R.color.white),
        dragHandle = {
            ReviewSheetHeader(
                review = review,
                onClose = { hideSheet(sheetState, onDismiss, scope) },
            )
        },
    ) {
        // A photo tap starts the hide and reports the index at once, without waiting. The action
        // tap waits for the hide to finish and calls onActionClick instead of onDismiss.
        ReviewSheetContent(
            review = review,
            selectedPhotoIndex = selectedPhotoIndex,
            onPhotoClick = { index ->
                hideSheet(sheetState, onDismiss, scope)
                onPhotoClick(index)
            },
            onActionClick = { hideSheet(sheetState, onActionClick, scope) },
        )
    }
}

/**
 * Read-only review summary drawn over the photo: the star rating, then the caption, then up to two
 * lines of content with a chevron.
 */
@Composable
fun ReviewPreview(
    modifier: Modifier = Modifier,
    review: Review,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // isIndicator makes the bar display-only, so both change callbacks are empty.
        RatingBar(
            value = review.rating,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            config = RatingBarConfig()
                .size(16.dp)
                .padding(2.dp)
                .isIndicator(true)
                .style(RatingBarStyle.Normal)
                .inactiveBorderColor(Color.Transparent)
                .inactiveColor(colorResource(R.color.gray_90))
                .activeColor(colorResource(R.color.orange_65)),
            onValueChange = {},
            onRatingChanged = {},
        )
        // A blank caption or blank content leaves its row out entirely, so no empty padded space
        // is drawn.
        if (!review.caption.isBlank()) {
            Text(
                text = review.caption,
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
                color = colorResource(R.color.gray_70),
                style = BodyStyles.Small.caption,
            )
        }
        if (!review.content.isBlank()) {
            // The weighted text takes the leftover width, so the chevron keeps its size at the row
            // end. Bottom alignment keeps it level with the last line of a two-line text.
            Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp)) {
                Text(
                    text = review.content,
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .weight(1f),
                    color = colorResource(R.color.white),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = BodyStyles.Small.body,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_reviews_photos_preview_chevron),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Bottom),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Pages through gallery.photos with pinch zoom and a spinner on each page until its image loads.
 * It reports the pager's current page through onPageChanged and follows gallery.selectedIndex from
 * outside. A tap anywhere on the pager calls onClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductReviewsPhotosGallery(
    gallery: PhotosGallery,
    onClick: () -> Unit,
    onPageChanged: (Int) -> Unit,
) {
    // One zoom state, allowing up to five times zoom, is shared by every page; the reset effect
    // below drops the zoom when a page stops being current.
    val zoomState = rememberZoomState(maxScale = 5f)
    val photos = gallery.photos
    val selectedIndex = gallery.selectedIndex
    // Loaded flags keyed by page index. A new photos list gets an empty map, so every spinner
    // shows again.
    val isImageLoaded = remember(photos) { mutableStateMapOf<Int, Boolean>() }
    // The page-count lambda reads photos.size, and the pager starts at page zero until the scroll
    // below moves it.
    val pagerState = rememberPagerState { photos.size }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClick() },
    ) { page ->
        Box {
            // A missing entry and false both count as not loaded. Only a Success state sets the
            // flag, so in any other state the spinner stays visible.
            if (isImageLoaded[page] != true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.Center),
                    color = colorResource(R.color.white),
                )
            }
            // getOrNull covers a page index past the end of the list, in which case the image
            // model is null.
            val url = photos.getOrNull(page)?.url
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(
                        zoomState = zoomState,
                        enableOneFingerZoom = false,
                        onDoubleTap = {},
                    ),
                onState = { state ->
                    if (state is AsyncImagePainter.State.Success) {
                        // A successful load hides the spinner and gives the shared zoom state the
                        // image's intrinsic size to measure zoom against.
                        isImageLoaded[page] = true
                        zoomState.setContentSize(state.painter.intrinsicSize)
                    }
                },
            )
            // Keying the effect on this flag means it reruns only when the page gains or loses
            // current status.
            val isCurrentPage = page == pagerState.currentPage
            // Pages that scrolled away drop their zoom
            LaunchedEffect(isCurrentPage) {
                if (!isCurrentPage) {
                    zoomState.reset()
                }
            }
        }
    }

    // A scroll starts only when the pager and the state disagree. For example, with a state index
    // of 3 while page 1 shows, the pager scrolls to page 3. Keying on selectedIndex restarts the
    // scroll if the target changes midway, and the high spring stiffness makes the move settle
    // quickly.
    if (pagerState.currentPage != selectedIndex) {
        LaunchedEffect(selectedIndex) {
            pagerState.animateScrollToPage(selectedIndex, animationSpec = spring(stiffness = 10000f))
        }
    }

    // snapshotFlow emits the current page once at start, then on every change, and collectLatest
    // forwards each value to onPageChanged. Keying on photos restarts collection for a new list,
    // so its page is reported again.
    LaunchedEffect(photos) {
        snapshotFlow { pagerState.currentPage }
            .collectLatest { page -> onPageChanged(page) }
    }
}

/**
 * Bottom overlay: a transparent-to-black gradient behind the review preview and the content drawn
 * by gallery.BottomContent.
 */
@Composable
fun PhotosBottomPanel(
    modifier: Modifier = Modifier,
    gallery: PhotosGallery,
    onPreviewClick: () -> Unit,
) {
    // The gradient spans the whole column, so the preview's 160 dp top padding gives it room to
    // fade in before the text starts.
    Column(
        modifier = modifier.background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
    ) {
        // Without a review only BottomContent is shown, still inside the gradient.
        val review = gallery.review
        if (review != null) {
            ReviewPreview(
                modifier = Modifier
                    .padding(top = 160.dp)
                    .clickable { onPreviewClick() },
                review = review,
            )
        }
        // Navigation bar padding keeps this content above the system navigation bar.
        gallery.BottomContent(
            Modifier
                .navigationBarsPadding()
                .padding(top = 16.dp, bottom = 20.dp)
                .align(Alignment.Start),
        )
    }
}

/**
 * Top overlay with a back button and a title, drawn over a black-to-transparent gradient so the
 * white icon stays readable on bright photos.
 */
@Composable
fun ProductReviewsPhotosTopBar(
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Black, Color.Transparent))),
    ) {
        // Both the button and the title take status bar padding, so they sit below the status bar
        // while the gradient extends behind it.
        IconButton(
            onClick = onNavigateUp,
            modifier = Modifier
                .padding(start = 2.dp)
                .statusBarsPadding()
                .align(Alignment.CenterStart),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                tint = Color.White,
            )
        }
        Text(
            text = stringResource(R.string.reviews_photos),
            modifier = Modifier
                .padding(16.dp)
                .statusBarsPadding()
                .align(Alignment.Center),
            color = colorResource(R.color.gray_99),
            style = HeadingStyles.Small.title,
        )
    }
}

/**
 * Screen root, where each callback maps to a single PhotosViewerEvent. The preview tap and the
 * sheet dismiss both send TogglePreview. A photo picked in the sheet sends the same OnPageChanged
 * event as a swipe.
 */
@Composable
fun ProductReviewsPhotosViewerContent(
    viewState: ProductReviewsPhotosViewerViewState,
    onEvent: (PhotosViewerEvent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // The bars fade between fully shown and fully hidden as isControlsVisible flips, and the
        // label names the animation for tooling.
        val controlsAlpha by animateFloatAsState(
            targetValue = if (viewState.isControlsVisible) 1f else 0f,
            label = stringResource(R.string.reviews_photos),
        )
        // Drawn first, so the bars and the sheet placed later in this Box sit on top of the
        // photos.
        ProductReviewsPhotosGallery(
            gallery = viewState.gallery,
            onClick = { onEvent(PhotosViewerEvent.OnGalleryClick) },
            onPageChanged = { page -> onEvent(PhotosViewerEvent.OnPageChanged(page)) },
        )
        ProductReviewsPhotosTopBar(
            modifier = Modifier
                .alpha(controlsAlpha)
                .align(Alignment.TopCenter),
            onNavigateUp = { onEvent(PhotosViewerEvent.NavigateUp) },
        )
        PhotosBottomPanel(
            modifier = Modifier
                .alpha(controlsAlpha)
                .align(Alignment.BottomCenter),
            gallery = viewState.gallery,
            onPreviewClick = { onEvent(PhotosViewerEvent.TogglePreview) },
        )
        // The sheet is composed only while the state asks for it. Leaving composition removes it
        // without animation, which is why closes first go through hideSheet.
        if (viewState.isSheetVisible) {
            ReviewBottomSheet(
                gallery = viewState.gallery,
                selectedPhotoIndex = viewState.selectedPhotoIndex,
                onDismiss = { onEvent(PhotosViewerEvent.TogglePreview) },
                onPhotoClick = { page -> onEvent(PhotosViewerEvent.OnPageChanged(page)) },
                onActionClick = { onEvent(PhotosViewerEvent.OnSheetActionClick) },
            )
        }
    }
    // Placed in the screen root, so the bar colour observer stays registered for as long as this
    // screen is composed.
    LifecycleDisposableEffect()
}

/**
 * Hides the sheet and calls [onHidden] once it is no longer visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheet(
    sheetState: SheetState,
    onHidden: () -> Unit,
    scope: CoroutineScope,
) {
    // invokeOnCompletion runs whether the hide finished or was cancelled, for example by a new
    // drag. Checking isVisible means onHidden runs only when the sheet has actually ended up
    // hidden.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) {
            onHidden()
        }
    }
}

/**
 * Two tappable rows. The content text passes the currently selected photo index to onPhotoClick,
 * and the caption text triggers onActionClick.
 */
@Composable
fun ReviewSheetContent(
    review: Review,
    selectedPhotoIndex: Int,
    onPhotoClick: (Int) -> Unit,
    onActionClick: () -> Unit,
) {
    LazyColumn {
        item {
            // clickable comes before padding, so the whole padded area responds to taps.
            Text(
                text = review.content,
                modifier = Modifier
                    .clickable { onPhotoClick(selectedPhotoIndex) }
                    .padding(16.dp),
                style = BodyStyles.Small.body,
            )
        }
        item {
            Text(
                text = review.caption,
                modifier = Modifier
                    .clickable { onActionClick() }
                    .padding(16.dp),
                color = colorResource(R.color.gray_70),
                style = BodyStyles.Small.caption,
            )
        }
    }
}

/**
 * Drag-handle slot of the sheet: the review header, a handle icon on top and a close button at the
 * top end, overlaid in one Box.
 */
@Composable
fun ReviewSheetHeader(
    review: Review,
    onClose: () -> Unit,
) {
    Box {
        // The 22 dp top padding leaves room above the header for the handle icon placed at 7 dp.
        ReviewHeader(
            modifier = Modifier.padding(top = 22.dp),
            review = review,
        )
        Icon(
            painter = painterResource(R.drawable.ic_review_handle),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 7.dp)
                .align(Alignment.TopCenter),
            tint = Color.Unspecified,
        )
        // Close runs the caller's hideSheet-based close rather than dismissing directly.
        IconButton(
            onClick = { onClose() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 4.dp),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                tint = Color.Black,
            )
        }
    }
}
