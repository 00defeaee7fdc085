/*
 * Draws a horizontal row of review photo thumbnails from the photos view state and turns taps and
 * scrolling into PhotosEvent values. ProductReviewsPhotosContent maps state fields and event
 * constructors onto plain callbacks for ProductReviewsPhotosList. That list picks each thumbnail's
 * click behaviour from the MediaViewType. In VIEWER mode it also tracks which items are fully on
 * screen and scrolls the selected photo into view. PhotoThumbnail draws one 64dp image, with a
 * border when selected.
 */
package pelvodex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import kotlin.math.max
import product.review.ProductReviewPhoto
import reviews.photos.model.MediaViewType
import reviews.photos.model.MediaViewType.DETAILS
import reviews.photos.model.MediaViewType.PREVIEW
import reviews.photos.model.MediaViewType.VIEWER
import reviews.photos.presentation.PhotosEvent
import reviews.photos.presentation.ViewState as PhotosViewState
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

@Composable
fun ProductReviewsPhotosContent(
    viewState: PhotosViewState, onEvent: (PhotosEvent) -> Unit, modifier: Modifier
) {
    // With no photos nothing is emitted, not even the header or the load-more item, so no Opened
    // event is sent from here.
    val photos = viewState.photos
    if (photos.isEmpty()) {
        return
    }
    Column(modifier = modifier) {
        if (viewState.mediaViewType == DETAILS) {
            ReviewsPhotosHeader(
                modifier = Modifier.padding(start = 16.dp, bottom = 12.dp)
            )
        }
        // selectedIndex arrives as count and marks the highlighted thumbnail; isLoading arrives as
        // hasMore and only adds a trailing spacer.
        ProductReviewsPhotosList(
            viewType = viewState.mediaViewType,
            photos = viewState.photos,
            count = viewState.selectedIndex,
            hasMore = viewState.isLoading,
            onLoadMore = { onEvent(PhotosEvent.Opened) },
            onPhotoViewed = { onEvent(PhotosEvent.PhotoViewed(it)) },
            onOpenPhoto = { onEvent(PhotosEvent.OpenPhoto(position = it)) },
        )
    }
}

/**
 * Each click is wrapped with its item index, so every thumbnail reports its own position to the
 * chosen callback.
 */
@Composable
fun ProductReviewsPhotosList(
    viewType: MediaViewType,
    photos: List<ProductReviewPhoto>,
    count: Int,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    onPhotoViewed: (Int) -> Unit,
    onOpenPhoto: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    // VIEWER uses 12dp between thumbnails and every other mode 8dp; the trailing spacer reuses the
    // same width.
    val itemSpacing = if (viewType == VIEWER) 12.dp else 8.dp
    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Only VIEWER highlights a thumbnail, the one whose index equals count, and reports taps
        // through onPhotoViewed; every other mode sends taps to onOpenPhoto.
        itemsIndexed(photos) { index, photo ->
            when (viewType) {
                VIEWER -> PhotoThumbnail(
                    photo = photo,
                    selected = index == count,
                    showOverlay = false,
                    onClick = PhotoSelectAction(index = index, onClick = onPhotoViewed)
                )
                DETAILS -> PhotoThumbnail(
                    photo = photo,
                    selected = false,
                    showOverlay = false,
                    onClick = PhotoTapAction(index = index, onClick = onOpenPhoto)
                )
                else -> PhotoThumbnail(
                    photo = photo,
                    selected = false,
                    showOverlay = false,
                    onClick = PhotoClickAction(index = index, onClick = onOpenPhoto)
                )
            }
        }
        // PREVIEW never gets the trigger, so scrolling to its end sends no Opened event.
        if (viewType != PREVIEW) {
            item { LoadMoreItem(onLoadMore = onLoadMore) }
        }
        if (hasMore) {
            item { Spacer(Modifier.width(itemSpacing)) }
        }
    }
    if (viewType == VIEWER) {
        // indexes of the items that lie fully inside the viewport
        val visibleIndexes by remember(listState) {
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo
                    .filter { item ->
                        val hiddenStart = max(0, listState.layoutInfo.viewportStartOffset - item.offset)
                        val hiddenEnd = max(0, item.size + item.offset - listState.layoutInfo.viewportEndOffset)
                        // A zero-size item, such as the empty load-more entry, gives 0/0 = NaN
                        // here; NaN fails the comparison, so such an item is never listed.
                        max(0f, 100f - (hiddenEnd + hiddenStart) * 100f / item.size) >= 100f
                    }
                    .map { it.index }
            }
        }
        // The effect lives only while some item is fully visible; it is cancelled when none is and
        // relaunches when one is again.
        if (visibleIndexes.isNotEmpty()) {
            // brings the current photo into view when it is not fully visible
            LaunchedEffect(count) {
                // visibleIndexes is read when the effect starts, that is when count changes or the
                // effect re-enters composition; an already fully visible selection causes no
                // scroll.
                if (!visibleIndexes.contains(count)) {
                    listState.animateScrollToItem(count)
                }
            }
        }
    }
}

@Composable
fun ReviewsPhotosHeader(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.reviews_photos),
        modifier = modifier,
        color = colorResource(R.color.gray_dk40),
        style = HeadlineTextStyles.regular
    )
}

/**
 * Shows the photo's low image in a 64dp square clipped to rounded corners; the whole square is
 * clickable.
 */
@Composable
fun PhotoThumbnail(
    photo: ProductReviewPhoto,
    selected: Boolean,
    showOverlay: Boolean,
    onClick: () -> Unit
) {
    Row {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.Transparent,
            border = if (selected) BorderStroke(1.dp, colorResource(R.color.white)) else null
        ) {
            val height = 64.dp
            val width = 64.dp
            Box(
                modifier = Modifier
                    .size(width = width, height = height)
                    .clickable { onClick() }
            ) {
                AsyncImage(
                    model = photo.low,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }
        // The half-opacity line, 1dp by 52dp and 12dp from the image, is centred against the 64dp
        // thumbnail.
        if (showOverlay) {
            // vertical separator after the thumbnail
            Box(
                modifier = Modifier
                    .alpha(0.5f)
                    .padding(start = 12.dp)
                    .size(width = 1.dp, height = 52.dp)
                    .align(Alignment.CenterVertically)
                    .background(colorResource(R.color.white))
            )
        }
    }
}
