/*
 * View model for the photo viewer. A single coroutine started in init collects events and turns
 * each one into a photo selection, a close, a navigation call or a flip of one of two Compose
 * states. content() combines those states with the photo list and the arguments into a new view
 * state on each composition, so every toggle re-renders the screen. The preview starts shown and
 * the reviews start hidden.
 */
package qr0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import zenbetec.SkuChangeListener
import kotlinx.coroutines.launch
import lr0.PhotoList
import app.screen.viewmodel.CompositionViewModel
import nr0.ReviewsDetailsRouter
import nr0.ReviewsDetailsSetup
import app.auth.bridge.VoidAction
import qr0.ProductReviewsPhotosViewerScreen.Args
import events.sendWithSetup

internal class ProductReviewsPhotosViewerViewModel(
    private val photosRepository: PhotoList,
    private val onClose: VoidAction,
    private val navigator: SkuChangeListener,
    private val reviewsDetailsRouter: ReviewsDetailsRouter,
    private val args: Args,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ProductReviewsPhotosViewerViewState, PhotosViewerEvent>(dependencies) {

    /**
     * Compose state, so a change here recomposes content() and the screen.
     */
    private val previewShownState = mutableStateOf(true)
    private val reviewsShownState = mutableStateOf(false)

    // The first page change is replaced by the photo position passed in the arguments.
    private var initialPositionPending = args.photoPosition > 0

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    is PhotosViewerEvent.PageChanged -> {
                        // Only the first page change is overridden. For example, with
                        // photoPosition 3, PageChanged(0) selects 3 and a later PageChanged(1)
                        // selects 1. A photoPosition of 0 leaves the first change as it is.
                        val position = if (initialPositionPending) {
                            initialPositionPending = false
                            args.photoPosition
                        } else {
                            event.position
                        }
                        photosRepository.onPhotoSelected(position)
                    }
                    PhotosViewerEvent.Close -> onClose()
                    PhotosViewerEvent.BackPressed -> {
                        // Coming from reviews details, back only closes. Otherwise the reviews are
                        // hidden and the navigator gets the product id with a null second
                        // argument.
                        if (args.openedFromReviewsDetails) {
                            onClose()
                        } else {
                            reviewsShownState.value = false
                            navigator.onSelected(args.productId, null)
                        }
                    }
                    PhotosViewerEvent.TogglePreview -> {
                        previewShownState.value = !previewShownState.value
                    }
                    PhotosViewerEvent.ToggleReviews -> {
                        reviewsShownState.value = !reviewsShownState.value
                        if (reviewsShownState.value) {
                            // With no selected review this ends only the current event. The
                            // reviews stay marked shown, nothing is routed, and collection goes
                            // on.
                            val review = photosRepository.selectedReview ?: return@collect
                            reviewsDetailsRouter.router.sendWithSetup(
                                ReviewsDetailsSetup(args.productId, review)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): ProductReviewsPhotosViewerViewState {
        // totalReviewsAmount falls back to 0 when no reviews details were passed.
        return ProductReviewsPhotosViewerViewState(
            photos = photosRepository,
            isReviewShown = reviewsShownState.value,
            isPreviewShown = previewShownState.value,
            totalReviewsAmount = args.reviewsDetails?.amount ?: 0,
        )
    }
}
