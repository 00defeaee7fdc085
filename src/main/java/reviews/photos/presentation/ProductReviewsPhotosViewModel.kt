/*
 * Keeps the review photo state for one product. It starts from args.photos, loads further pages of
 * reviews with photos, and derives the ViewState from them. A coroutine started in init collects
 * events, and init then sends Opened so the next page is requested. content() drops hidden
 * reviews, flattens their photos and resolves the selected review. The state is held in Compose
 * state objects, so content recomputes when any of them changes.
 */
package reviews.photos.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.launch

import logging.Logger
import mediaview.MediaViewType
import photosanalytics.PhotosAnalytics
import product.review.ProductReviewsDetails
import product.review.ReviewSort
import reviews.photos.list.PhotoList
import app.tracking.MediaViewTracker
import app.screen.viewmodel.CompositionViewModel
import zenbetec.GetProductReviewsDetails
import zenbetec.SelectedSkuIdsProvider

/**
 * Used to decide whether another page may exist and to compute its zero-based number.
 */
private const val ITEMS_PAGE_SIZE = 20

class ProductReviewsPhotosViewModel(
    private val reviewsRepository: GetProductReviewsDetails,
    private val selectedIdsProvider: SelectedSkuIdsProvider,
    private val analytics: PhotosAnalytics,
    private val router: MediaViewTracker,
    private val args: PhotoList.Args,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ViewState, PhotosEvent>(dependencies) {

    /**
     * Set to true only for pages after the first, so the initial load never shows it.
     */
    private val isLoading = mutableStateOf(false)

    private fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /**
     * Holds reviews, each with its own photos, rather than single photos.
     */
    private var photos by mutableStateOf(args.photos)

    private var reviewCount by mutableStateOf(0)

    private var selectedIndex by mutableStateOf(0)

    init {
        scope.launch {
            eventsFlow.collect { intent ->
                when (intent) {
                    PhotosEvent.Opened -> {
                        // The count here is reviews. With 40 reviews, 40 % 20 is 0, so page 2 is
                        // requested. With 25 reviews, nothing is requested. With 0 reviews, page 0
                        // is requested without the loading flag.
                        if (photos.size % ITEMS_PAGE_SIZE == 0) {
                            scope.launch {
                                val page = photos.size / ITEMS_PAGE_SIZE
                                try {
                                    if (page > 0) setLoading(true)
                                    val nextPageResult = reviewsRepository(
                                        productId = args.productId,
                                        page = page,
                                        filter = ReviewSort.RELEVANCE,
                                        withPhotos = true
                                    )
                                    // Overwritten with the total from the latest page.
                                    reviewCount = nextPageResult.amount
                                    photos = photos.plus(nextPageResult.reviews)
                                } catch (e: Exception) {
                                    // On failure, photos and reviewCount are left as they were,
                                    // and finally still clears the loading flag.
                                    Logger.e(Exception("Product reviews photos loading failed", e))
                                } finally {
                                    setLoading(false)
                                }
                            }
                        }
                    }

                    PhotosEvent.PhotosShown -> {
                        val comparedIds = selectedIdsProvider.invoke()

                        // Only adds hidden flags. A review that is already hidden stays hidden
                        // even if its id is gone from the provider.
                        photos = photos.map { it.copy(isHidden = comparedIds.contains(it.id) || it.isHidden) }
                    }

                    is PhotosEvent.OpenPhoto -> {
                        // In VIEWER mode the event only moves the selection. In other modes
                        // nothing is selected and analytics receives every review, hidden ones
                        // included.
                        if (args.mediaViewType == MediaViewType.VIEWER) {
                            selectedIndex = intent.position
                        } else {
                            val details = ProductReviewsDetails(reviewCount, photos)
                            val isFromProduct = args.mediaViewType == MediaViewType.DETAILS

                            analytics.trackOpenPhoto(
                                skuId = args.productId,
                                selectedIndex = intent.position,
                                details = details,
                                isFromProduct = isFromProduct
                            )
                        }
                    }

                    is PhotosEvent.SelectedPhotoChanged -> {
                        // A negative position is dropped, which leaves both the selection and
                        // tracking unchanged.
                        if (intent.position >= 0) {
                            selectedIndex = intent.position
                            openReviewAt(intent.position)
                        }
                    }

                    is PhotosEvent.PhotoViewed -> openReviewAt(intent.position)
                    is PhotosEvent.PhotoViewedOutside -> router.trackMediaView(
                        mediaViewType = args.mediaViewType,
                        mediaSkuId = args.productId,
                        photoSkuId = intent.review.skuId,
                        photoUrl = intent.url
                    )
                }
            }
        }
        // Sent after the collector is launched, so that loading starts straight away.
        onEvent(PhotosEvent.Opened)
    }

    @Composable
    override fun content(): ViewState {
        // Hiding reviews shifts the indices of every photo after them, so selectedIndex can point
        // to a different photo.
        val photoReviews = photos.filter { !it.isHidden }
        val flatPhotos = buildList {
            photoReviews.forEach { addAll(it.photos) }
        }
        // Returns null when selectedIndex is past the end of the visible photos or no review has a
        // matching id.
        val selectedReview = flatPhotos.getOrNull(selectedIndex)
            ?.let { photos.firstOrNull { review -> review.id == it.reviewId } }

        return ViewState(
            mediaViewType = args.mediaViewType,
            photos = flatPhotos,
            selectedIndex = selectedIndex,
            selectedReview = selectedReview,
            isLoading = isLoading.value,
            reviewCount = reviewCount
        )
    }

    /**
     * The index refers to the photos in the published view state. The call returns without
     * tracking if the index is out of range or no review matches.
     */
    fun openReviewAt(index: Int) {
        val review = viewState.value.photos.getOrNull(index) ?: return
        val photoReview = photos.firstOrNull { it.id == review.reviewId } ?: return

        // Sends the photo's low value as the tracked url.
        router.trackMediaView(
            mediaViewType = args.mediaViewType,
            mediaSkuId = args.productId,
            photoSkuId = photoReview.skuId,
            photoUrl = review.low
        )
    }
}
