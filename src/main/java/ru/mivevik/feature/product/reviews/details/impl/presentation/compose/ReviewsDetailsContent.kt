/*
 * Draws a product's review details from one view state and reports every user action through
 * onEvent. When loading fails, an error column replaces the list; otherwise each visible review
 * row is followed by its shop replies. The list can scroll to a clicked review, and it starts
 * loading more when the end comes into view. ReviewItem draws a review's author, date, stars, SKU,
 * text and photo thumbnails, and reports views through its callbacks. ShopInfoItem draws one
 * reply, indented under its review.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import product.review.ProductReview
import product.review.ProductReviewReply
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

/**
 * The reviews details page: the reviews in rows as the view model counts them (a header row with new reviews, each
 * visible review, its replies, a divider between reviews with new reviews), then the load-more row; the page scrolls
 * to the clicked review's row once, then sends Back. A failed first page shows its error.
 */
@Composable
internal fun ReviewsDetailsContent(
    content: ProductReviewsDetailsViewState,
    onEvent: (ReviewsDetailsEvent) -> Unit,
) {
    // The early return skips rememberLazyListState and the scroll effect, so neither exists while
    // an error is shown; only the description text sends Refresh.
    val error = content.loadingError
    if (error != null) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(error.titleRes))
            Text(stringResource(error.descriptionRes), Modifier.clickable { onEvent(ReviewsDetailsEvent.Refresh) })
        }
        return
    }
    val listState = rememberLazyListState()
    // Keyed on the position, so this reruns only when it changes; any negative value means no
    // clicked review, and Back goes out only after the scroll finishes.
    LaunchedEffect(content.clickedReviewPosition) {
        if (content.clickedReviewPosition >= 0) {
            // scrollToItem counts every row of this list, including the header spacer, replies and
            // dividers, so the position is not simply the review's index.
            listState.scrollToItem(content.clickedReviewPosition)
            onEvent(ReviewsDetailsEvent.Back)
        }
    }
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        if (content.isNewReviews) item { Spacer(Modifier.height(16.dp)) }
        content.reviews.forEachIndexed { index, review ->
            if (!review.isHidden) {
                item { ReviewsSheetContent(content, review, onEvent)(this) }
                review.replies.forEach { reply ->
                    item { ShopInfoItem(reply = reply) { onEvent(ReviewsDetailsEvent.OpenShop(reply.shopUrl)) } }
                }
                // The index runs over the full list, hidden reviews included; for example, three
                // visible reviews with isNewReviews get dividers after indices 0 and 1 only.
                if (content.isNewReviews && index != content.reviews.lastIndex) item { Divider(Modifier.padding(horizontal = 16.dp)) }
            }
        }
        if (content.reviews.isNotEmpty()) {
            // This row is composed only when the list lays out its end, so the effect starts each
            // time the end enters composition, including after the user scrolls away and back.
            item { LaunchedEffect("loadMore", LoadMoreSuspendLambda(onEvent)) }
            // Shows a bottom spacer while more reviews load.
            if (content.isLoadingMore) item { Spacer(Modifier.height(16.dp)) }
        }
    }
}

/**
 * One review's row, as ReviewsSheetContent binds it (the parameter types follow its restart block,
 * ReviewDetailsContentLambda). The hide, retry and spacing parameters are taken and not drawn.
 */
@Composable
internal fun ReviewItem(
    state: ProductReview,
    hideCommentAllowed: Boolean,
    onTextViewed: (() -> Unit)?,
    onRetry: (() -> Unit)?,
    onHideComment: (() -> Unit)?,
    onShowPhoto: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onImageShown: (Int) -> Unit,
    hasSpacing: Boolean,
) {
    val review = state
    // Fires once per review id while the row stays composed, and again if the row re-enters
    // composition.
    LaunchedEffect(review.id) { onTextViewed?.invoke() }
    Column(modifier.padding(16.dp)) {
        Text(review.customer)
        Text(review.date)
        // For example, a rating of 4 draws four stars; repeat needs a count of zero or more.
        Text("★".repeat(review.rating))
        if (review.sku.isNotEmpty()) Text(review.sku)
        Text(review.content, Modifier.padding(top = 8.dp))
        if (review.photos.isNotEmpty()) {
            Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // position is the photo's index in review.photos and goes to both onImageShown and
                // onShowPhoto; the shown effect is keyed on the low-res URL.
                review.photos.forEachIndexed { position, photo ->
                    LaunchedEffect(photo.low) { onImageShown(position) }
                    AsyncImage(
                        model = photo.low,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp).clickable { onShowPhoto(position) },
                    )
                }
            }
        }
    }
}

/**
 * Draws a shop's reply, indented 32dp so it sits under its review; only the shop name is clickable
 * and calls onBusinessShopClick.
 */
@Composable
internal fun ShopInfoItem(modifier: Modifier = Modifier, reply: ProductReviewReply, onBusinessShopClick: () -> Unit) {
    Column(modifier.padding(start = 32.dp, end = 16.dp, bottom = 16.dp)) {
        Text(reply.name, Modifier.clickable(onClick = onBusinessShopClick))
        Text(reply.date)
        Spacer(Modifier.height(4.dp))
        Text(reply.content)
    }
}
