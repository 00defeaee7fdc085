/*
 * Adapts ProductReviewsPhotosViewModel to the PhotoList interface. Content renders the view
 * model's current state and feeds UI events back to it. Each property reads viewState.value when
 * it is accessed, so it reflects the latest state. The callbacks only turn calls into PhotosEvent
 * values.
 */
package reviews.photos.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import product.review.ProductReview
import product.review.ProductReviewPhoto
import reviews.photos.list.PhotoList
import pelvodex.ProductReviewsPhotosContent

class ProductReviewsPhotosScreen(private val viewModel: ProductReviewsPhotosViewModel) : PhotoList {

    @Composable
    override fun Content(modifier: Modifier) {
        ProductReviewsPhotosContent(
            viewState = viewModel.viewState.value,
            onEvent = { event ->
                viewModel.onEvent(event)
            },
            modifier = modifier
        )
    }

    /**
     * Returns the flattened photos of non-hidden reviews, not the reviews themselves.
     */
    override val photos: List<ProductReviewPhoto>
        get() = viewModel.viewState.value.photos

    /**
     * Hides any review whose id the selected-ids provider currently returns.
     */
    override fun onBack() {
        viewModel.onEvent(PhotosEvent.PhotosShown)
    }

    /**
     * The view model ignores a negative position. Otherwise it moves the selection and tracks a
     * media view.
     */
    override fun onPhotoSelected(position: Int) {
        viewModel.onEvent(PhotosEvent.SelectedPhotoChanged(position))
    }

    override fun onPhotoViewedOutside(review: ProductReview, url: String) {
        viewModel.onEvent(PhotosEvent.PhotoViewedOutside(review, url))
    }

    override val selectedReview: ProductReview?
        get() = viewModel.viewState.value.selectedReview

    override val reviewCount: Int
        get() = viewModel.viewState.value.reviewCount
}
