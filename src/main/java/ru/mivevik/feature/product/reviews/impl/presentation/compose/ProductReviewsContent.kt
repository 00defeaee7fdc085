/*
 * Renders a product's review block from a ProductReviewsViewState and sends every user action back
 * through one onEvent callback. ProductReviewsContent is the entry point. State flows down through
 * ReviewsSection, ReviewCard and ReviewContent to the header, photo chips and replies counter.
 * Callbacks flow up and are renamed at each level: for example, a chip tap index ends up as
 * OpenPhoto(position, review). The isNewReviews flag adds a photo gallery and makes each card
 * compact, showing photo chips and fewer text lines.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import gallery.PhotoList
import model.Review
import model.ReviewPhoto
import reviews.presentation.ProductReviewsEvent
import reviews.presentation.ProductReviewsViewState
import typography.HeaderStyles
import typography.TextStyles
import uz.uzum.app.R
import visibility.trackVisibility

/**
 * Shows the replies icon beside its label. Unspecified tint keeps the drawable's own colours.
 */
@Composable
fun RepliesCounter(modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(id = R.drawable.ic_comment),
            contentDescription = stringResource(id = R.string.replies),
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = Color.Unspecified,
        )
        // Bottom alignment rests the label on the row's bottom edge, while the icon stays
        // vertically centred.
        Text(
            text = stringResource(id = R.string.replies),
            modifier = Modifier.padding(start = 4.dp).align(Alignment.Bottom),
            color = colorResource(id = R.color.light_text_tertiary),
            style = TextStyles.Regular.body,
        )
    }
}

/**
 * Shows the title and reviews only after the state is loaded. The resume observer below is
 * registered in every state, so Resumed is sent even while loading.
 */
@Composable
fun ProductReviewsContent(
    viewState: ProductReviewsViewState,
    onEvent: (ProductReviewsEvent) -> Unit,
    modifier: Modifier,
) {
    if (viewState.isLoaded) {
        Column(modifier = modifier) {
            ReviewsTitle(
                amount = viewState.amount,
                onAllClick = { onEvent(ProductReviewsEvent.OpenDetails(reviewId = null)) },
            )
            // The card's photo-position callback is passed as onLoadMore, which here sends
            // OpenPhoto with that position and review. The card's whole-content click arrives
            // through onOpenDetails as the list index.
            ReviewsSection(
                amount = viewState.amount,
                reviews = viewState.reviews,
                photos = viewState.photos,
                isNewReviews = viewState.isNewReviews,
                onSelect = { onEvent(ProductReviewsEvent.ReviewViewed(it)) },
                onLoadMore = { review, position ->
                    onEvent(ProductReviewsEvent.OpenPhoto(position, review))
                },
                onOpenDetails = { onEvent(ProductReviewsEvent.OpenDetails(reviewId = it)) },
            )
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old observer and registers a fresh
    // one. onDispose removes it so that no observer outlives the composition.
    DisposableEffect(lifecycleOwner) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    onEvent(ProductReviewsEvent.Resumed)
                }
            }
        }
        // An AndroidX lifecycle replays events up to its current state to a newly added observer,
        // so a screen that is already resumed gets ON_RESUME right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Emits the title Text and the rating Row as siblings with no container of their own. Their
 * stacking therefore comes from the caller, which is the Column in ReviewContent.
 */
@Composable
fun ReviewHeader(title: String, count: Int, subtitle: String) {
    Text(
        text = title,
        color = colorResource(id = R.color.light_text_primary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.Regular.title,
    )
    // The integer rating is passed as a Float, so a rating of 4 becomes 4.0f.
    Row(modifier = Modifier.padding(top = 4.dp)) {
        // Read-only star rating
        cl.b(
            count.toFloat(),
            Modifier.align(Alignment.CenterVertically),
            cl.b_2().apply {
                a = 16.dp
                b = 2.dp
                e = true
                c = cl.d_2.a_2
                h = Color.Transparent
                g = colorResource(id = R.color.gray_90)
                f = colorResource(id = R.color.orange_65)
            },
            {},
            {},
        )
        // weight(1f) gives the subtitle the width left after the rating, so a long date line wraps
        // instead of pushing the rating out.
        Text(
            text = subtitle,
            modifier = Modifier.weight(1f).padding(start = 8.dp).align(Alignment.CenterVertically),
            color = colorResource(id = R.color.text_secondary_on_white),
            style = TextStyles.Regular.body,
        )
    }
}

/**
 * Lays out one fixed 48×64 dp thumbnail per photo and reports the tapped photo's index in the
 * list.
 */
@Composable
fun ChipRow(photos: List<ReviewPhoto>, onClick: (Int) -> Unit) {
    val chipWidth = 48.dp
    val chipHeight = 64.dp
    Row(modifier = Modifier.padding(top = 12.dp)) {
        // clip comes before background and clickable, so both the grey placeholder and the ripple
        // follow the rounded corners.
        photos.forEachIndexed { index, photo ->
            AsyncImage(
                model = photo.url,
                contentDescription = photo.url,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(chipWidth, chipHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(id = R.color.gray_97))
                    .clickable { onClick(index) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReviewsSection(
    amount: Int,
    reviews: List<Review>,
    photos: PhotoList,
    isNewReviews: Boolean,
    onSelect: (Review) -> Unit,
    onLoadMore: (Review, Int) -> Unit,
    onOpenDetails: (Int) -> Unit,
) {
    // The empty case depends only on amount, so a zero amount shows the message even if the
    // reviews list has items.
    if (amount == 0) {
        Text(
            text = stringResource(id = R.string.no_reviews_message),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(id = R.color.text_secondary_on_white),
            style = TextStyles.Regular.body.copy(lineHeight = 20.sp),
        )
    } else {
        // The gallery appears only for new reviews. The same flag makes every card compact.
        if (isNewReviews) {
            photos.Content(Modifier.padding(top = 24.dp))
        }
        val scrollState = rememberLazyListState()
        // The snap fling shares scrollState with the row, so a fling settles on an item boundary
        // instead of stopping partway between cards.
        LazyRow(
            modifier = Modifier.padding(top = 24.dp),
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = scrollState),
        ) {
            // Keys must be unique across the list, since LazyRow rejects duplicate keys. Keying by
            // id keeps each card's state with its review when the list changes.
            items(reviews, key = { it.id }) { review ->
                ReviewCard(
                    review = review,
                    isCompact = isNewReviews,
                    onClick = { onSelect(review) },
                    onSelect = { position -> onLoadMore(review, position) },
                    onLoadMore = { onOpenDetails(reviews.indexOf(review)) },
                )
            }
        }
    }
}

@Composable
fun ReviewsTitle(amount: Int, onAllClick: () -> Unit) {
    // With amount 0, the title shows the no-reviews string and the "all" link is hidden.
    Row(modifier = Modifier.padding(start = 16.dp, end = 4.dp)) {
        Text(
            text = if (amount == 0) stringResource(id = R.string.no_reviews)
            else pluralStringResource(id = R.plurals.reviews, count = amount, amount),
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            style = HeaderStyles.Regular.section,
        )
        if (amount > 0) {
            // The unbounded ripple spreads past the link's bounds. The interaction source is
            // remembered so it survives recomposition.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false),
                        onClick = onAllClick,
                    ),
            ) {
                Text(
                    text = stringResource(id = R.string.all),
                    modifier = Modifier.padding(start = 14.dp, end = 6.dp),
                    color = colorResource(id = R.color.text_secondary_on_white),
                    style = TextStyles.Regular.link,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_all),
                    contentDescription = stringResource(id = R.string.all),
                    modifier = Modifier.padding(top = 3.dp, end = 10.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Composable
fun ReviewCard(
    review: Review,
    isCompact: Boolean,
    onClick: () -> Unit,
    onSelect: (Int) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The visibility callback calls onClick, which ReviewsSection maps to ReviewViewed, so that
    // event is sent when the card is tracked as visible rather than when it is tapped.
    Surface(
        modifier = modifier.trackVisibility(90, review.hashCode()) { onClick() },
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(0.5.dp, colorResource(id = R.color.border_auxiliary_on_primary)),
    ) {
        // The card's onLoadMore becomes the content's click handler, while onSelect still carries
        // the photo index.
        ReviewContent(
            review = review,
            isCompact = isCompact,
            onSelect = onSelect,
            onClick = onLoadMore,
        )
    }
}

@Composable
fun ReviewContent(
    review: Review,
    isCompact: Boolean,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the tap area includes the 16 dp padding around the
    // content.
    Column(modifier = Modifier.clickable { onClick() }.padding(16.dp)) {
        ReviewHeader(title = review.title, count = review.rating, subtitle = review.date)
        if (review.text.isNotBlank()) {
            Text(
                text = review.text,
                modifier = Modifier.padding(top = 12.dp),
                color = colorResource(id = R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                // Fewer lines when photos or the replies counter take space
                maxLines = when {
                    // Branches are tried in order. Compact with photos gives 3 lines, compact with
                    // replies but no photos gives 7, non-compact with replies gives 5, and
                    // non-compact without replies gives 6. Only compact cards with neither photos
                    // nor replies reach 8.
                    isCompact && review.photos.isNotEmpty() -> 3
                    isCompact && review.hasReplies -> 7
                    !isCompact && review.hasReplies -> 5
                    !isCompact -> 6
                    else -> 8
                },
                style = TextStyles.Regular.body.copy(lineHeight = 20.sp),
            )
        }
        // Photos are shown only on compact cards. A chip tap sends its index to onSelect.
        if (isCompact && review.photos.isNotEmpty()) {
            ChipRow(
                photos = review.photos,
                onClick = onSelect,
            )
        }
        if (review.hasReplies) {
            // weight(1f) lets the box take the Column's leftover height, so BottomStart pins the
            // counter to the card's bottom.
            Box(modifier = Modifier.weight(1f)) {
                RepliesCounter(modifier = Modifier.align(Alignment.BottomStart))
            }
        }
    }
}
