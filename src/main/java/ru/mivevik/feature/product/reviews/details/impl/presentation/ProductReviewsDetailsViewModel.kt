/*
 * Drives the product reviews screen. One collector takes user events from the event flow and sends
 * each to loading, sorting, hiding, navigation or analytics code. Compose state fields are
 * combined into a ProductReviewsDetailsViewState on each composition. Reviews are fetched in pages
 * of PAGE_SIZE, and the page number comes from how many reviews are already held, so emptying the
 * list restarts from the first page. The first page shows placeholder reviews while it loads and,
 * when args carries a review id, works out the list position to scroll to.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.auth.bridge.ProductPhotoNavigator
import app.auth.bridge.ShopAction
import app.auth.bridge.VoidAction
import app.feature.flags.FeatureGate
import app.feature.flags.NewReviewsFlag
import app.reviews.impl.PhotoList
import app.reviews.impl.ProductReviewsPageViewEvent
import app.reviews.impl.ReviewImpressionEvent
import app.reviews.impl.ReviewsApiHolder
import app.reviews.impl.ReviewsPrefetchTarget
import app.reviews.impl.ReviewVoter
import sorting.api.SortingLauncher
import app.screen.viewmodel.CompositionViewModel
import app.ui.components2.ErrorViewState
import com.apollographql.apollo3.exception.ApolloNetworkException
import events.sendWithBuilder
import events.sendWithSetup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import placeholder.placeholderText
import product.review.ProductReview
import product.review.ProductReviewPhoto
import product.review.ProductReviewsDetails
import product.review.ReviewSort
import zenbetec.GetProductReviewsDetails
import uz.uzum.app.R

/**
 * args supplies the product id used in every request and analytics event, and the optional review
 * id to scroll to.
 */
internal class ProductReviewsDetailsViewModel(
    private val onClose: VoidAction,
    private val reviewsRepository: GetProductReviewsDetails,
    private val analytics: ReviewsPrefetchTarget,
    private val linkOpener: ShopAction,
    private val photoViewer: ProductPhotoNavigator,
    private val reviewEvents: ReviewsApiHolder,
    private val args: ProductReviewsDetailsScreen.Args,
    private val authChecker: FeatureGate,
    private val reviewEditor: SortingLauncher,
    private val photosStore: PhotoList,
    private val reviewVoter: ReviewVoter,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<ProductReviewsDetailsViewState, ReviewsDetailsEvent>(
    dependencies = dependencies,
) {

    /**
     * Total count reported by the last successful page; it is a plain field rather than Compose
     * state, and is read only when opening photos with the new reviews flag on.
     */
    private var totalReviews: Int = 0
    private var sortOrder by mutableStateOf(ReviewSort.RELEVANCE)
    private var onlyWithPhotos by mutableStateOf(false)
    private var reviews by mutableStateOf(listOf<ProductReview>())
    /**
     * Index in the rendered list to scroll to; -1 means no target, and Back resets it to that.
     */
    private var clickedPosition by mutableStateOf(-1)
    private var isLoading by mutableStateOf(false)
    private var isLoadingMore by mutableStateOf(false)
    private var loadingError: ErrorViewState? by mutableStateOf(null)
    /**
     * String resource id of a transient message; Dismiss and the start of each load clear it.
     */
    private var messageId: Int? by mutableStateOf(null)

    init {
        scope.launch {
            // Events that start slow work launch their own coroutine, so the delays in Retry and
            // Hide do not hold up later events.
            eventsFlow.collect { event ->
                when (event) {
                    ReviewsDetailsEvent.Dismiss ->
                        messageId = null

                    ReviewsDetailsEvent.Back ->
                        clickedPosition = -1

                    ReviewsDetailsEvent.Expand ->
                        reviewEditor.showSortingDialog(
                            productId = args.productId,
                            sortType = sortOrder,
                            withPhotosOnly = onlyWithPhotos,
                            withPhotosOnlyAvailable = photosStore.photos.isNotEmpty(),
                        )

                    ReviewsDetailsEvent.Collapse ->
                        reviewEvents.client.sendWithBuilder(
                            setup = ProductReviewsPageViewEvent(args.productId),
                        )

                    ReviewsDetailsEvent.Share ->
                        onClose()

                    ReviewsDetailsEvent.Refresh ->
                        loadReviews()

                    ReviewsDetailsEvent.Retry ->
                        scope.launch {
                            delay(300)
                            messageId = R.string.review_marked_unacceptable
                        }

                    is ReviewsDetailsEvent.ReviewTextViewed -> {
                        // Placeholder reviews from createEmptyReview have id 0, so impressions are
                        // sent only for real reviews.
                        if (event.review.id != 0)
                            reviewEvents.client.sendWithSetup(
                                setup = ReviewImpressionEvent(args.productId, event.review)
                            )
                    }

                    is ReviewsDetailsEvent.Hide ->
                        hideReview(event.id)

                    is ReviewsDetailsEvent.OpenShop ->
                        event.url?.run(linkOpener::openShop)

                    is ReviewsDetailsEvent.OpenPhoto -> {
                        val review = event.review
                        // With the flag on, only the tapped review is passed, with totalReviews as
                        // its amount; otherwise the high-resolution urls of its photos go to the
                        // plain photo viewer.
                        if (authChecker.flags.isEnabled(NewReviewsFlag()))
                            reviewVoter.openPelvoDex(
                                productId = args.productId,
                                selectedPhoto = event.position,
                                reviews = ProductReviewsDetails(
                                    amount = totalReviews,
                                    reviews = listOf(review),
                                ),
                                reviewsLoadNextPage = true,
                            )
                        else
                            photoViewer.openPhotos(
                                images = review.photos.map(ProductReviewPhoto::high),
                                selectedIndex = event.position,
                                pageType = "PRODUCT_REVIEWS",
                                sourceType = "REVIEW",
                                productId = args.productId,
                                skuId = review.skuId,
                                reviewId = review.id,
                            )
                    }

                    is ReviewsDetailsEvent.PhotoShown -> {
                        // getOrNull ignores positions outside the photo list, and photos without a
                        // low-resolution url are skipped.
                        event.review
                            .photos
                            .getOrNull(event.position)
                            ?.low
                            ?.let {
                                photosStore.onPhotoViewedOutside(event.review, it)
                            }
                    }

                    is ReviewsDetailsEvent.ApplySorting -> {
                        sortOrder = event.type
                        onlyWithPhotos = event.withPhotosOnly
                        // Emptying the list makes loadReviews compute page 0, so the new sort
                        // starts from the first page with placeholders.
                        reviews = emptyList()
                        loadReviews()
                    }
                }
            }
        }

        // The first load goes through the same event path as later refreshes.
        onEvent(ReviewsDetailsEvent.Refresh)
    }

    /**
     * Builds one entry per rendered row so the index of args.reviewId matches the list. Hidden
     * reviews add nothing. Example with new reviews on: review 5 with two replies, then review 7
     * with none, gives [5,-1,-1,-1,7]. The extra -1 comes because 5 is not last, so review 7 is at
     * index 4, plus shift 1, which gives 5.
     */
    private fun computeReviewPositions(list: List<ProductReview>) {
        val list0 = arrayListOf<Int>()
        list.forEachIndexed { index, review ->
            if (!review.isHidden) {
                // Positions taken by the review and its replies
                val helperList = mutableListOf(review.id)
                // One placeholder per reply
                helperList.addAll(review.replies.map { -1 })
                // With new reviews every review but the last gets an extra element
                if (viewState.value.isNewReviews && index != list.lastIndex)
                    helperList.add(-1)

                list0.addAll(helperList)
            }
        }
        // Position of the review passed in args
        val clicked = args.reviewId?.let(list0::indexOf) ?: -1
        // Shift position for extra index
        val shift = if (viewState.value.isNewReviews) 1 else 0
        // If the id is not found, indexOf gives -1, so the result is 0 with new reviews and -1
        // without.
        clickedPosition = clicked + shift
    }

    private fun createEmptyReview() = ProductReview(
        id = 0,
        isHidden = false,
        isAnonymous = false,
        isEdited = false,
        customer = placeholderText(count = 10),
        date = placeholderText(count = 15),
        rating = 0,
        skuId = 0,
        sku = "",
        content = placeholderText(count = 100),
        replies = listOf(),
        photos = listOf(),
    )

    /**
     * JvmName avoids a platform declaration clash with the JVM setter generated for isLoading,
     * which has this name and signature; the same holds for the other two setters.
     */
    @JvmName("setLoadingState")
    private fun setLoading(value: Boolean) {
        isLoading = value
    }

    @JvmName("setLoadingMoreState")
    private fun setLoadingMore(value: Boolean) {
        isLoadingMore = value
    }

    /**
     * Reading the Compose state fields here makes each change produce a new view state; the flag
     * and the nav bar check are evaluated on every composition.
     */
    @Composable
    override fun content(): ProductReviewsDetailsViewState =
        ProductReviewsDetailsViewState(
            photos = photosStore,
            isLoading = isLoading,
            isLoadingMore = isLoadingMore,
            loadingError = loadingError,
            messageId = messageId,
            reviews = reviews,
            clickedReviewPosition = clickedPosition,
            isNewReviews =
            authChecker.flags.isEnabled(NewReviewsFlag()),
            isNavBarHidden = authChecker.isOrderNewPdpEnabled(),
        )

    /**
     * Example: with 40 reviews held, page 2 is requested; with 45, the guard returns. While the
     * two placeholders are held, their count of 2 also makes a second Refresh return early.
     */
    private fun loadReviews() {
        // A partial last page means there is nothing more to load
        if (reviews.size % PAGE_SIZE != 0)
            return

        scope.launch {
            val page = reviews.size / PAGE_SIZE
            try {
                loadingError = null
                messageId = null
                if (page == 0) {
                    setLoading(true)
                    // Show a list of dummy reviews while loading
                    setReviews(List(2) { createEmptyReview() })
                } else {
                    setLoadingMore(true)
                }

                val loaded = reviewsRepository(
                    productId = args.productId,
                    page = page,
                    filter = sortOrder,
                    withPhotos = onlyWithPhotos,
                )

                // Placeholders are dropped before appending. Scroll position is computed from the
                // first page only, so a target review on a later page finds no match.
                if (page == 0) {
                    // Remove dummy reviews
                    setReviews(emptyList())
                    if (args.reviewId != null)
                        // Compute scrolling position
                        computeReviewPositions(loaded.reviews)
                }

                totalReviews = loaded.amount
                setReviews(reviews + loaded.reviews)
            } catch (e: Exception) {
                // A failure on the first page replaces the screen with a no-internet or server
                // error state; on later pages the loaded reviews stay and only a message is shown.
                if (page == 0 && e is ApolloNetworkException)
                    loadingError = ErrorViewState.NoInternetState()
                else if (page == 0)
                    loadingError = ErrorViewState.ServerErrorState()
                else
                    messageId = R.string.something_went_wrong
            } finally {
                // Both flags are cleared whichever branch ran, including after an error.
                setLoading(false)
                setLoadingMore(false)
            }
        }
    }

    @JvmName("setReviewsState")
    private fun setReviews(value: List<ProductReview>) {
        reviews = value
    }

    /**
     * After a 300 ms delay, reports the id, marks the matching review hidden, calls
     * photosStore.onBack and shows a confirmation message.
     */
    private fun hideReview(reviewId: Int) {
        scope.launch {
            delay(300)
            analytics.prefetchReviews(reviewId)
            val reviewsList = reviews
                .map {
                    // Earlier hidden flags are kept, so several reviews can be hidden in turn.
                    it.copy(isHidden = it.id == reviewId || it.isHidden)
                }
            setReviews(reviewsList)
            photosStore.onBack()
            messageId = R.string.review_hidden
        }
    }

    private companion object {
        /**
         * Also the divisor that decides whether another page may exist.
         */
        const val PAGE_SIZE = 20
    }
}
