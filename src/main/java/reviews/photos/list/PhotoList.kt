package reviews.photos.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.review.ProductReview
import product.review.ProductReviewPhoto
import reviews.photos.model.MediaViewType

/**
 * The review photos strip (reviews.photos.presentation.ProductReviewsPhotosScreen): draws the
 * photos, reports the selected one and the review it belongs to.
 */
interface PhotoList {
    @Composable
    fun Content(modifier: Modifier)

    val photos: List<ProductReviewPhoto>

    fun onBack()

    fun onPhotoSelected(position: Int)

    fun onPhotoViewedOutside(review: ProductReview, url: String)

    val selectedReview: ProductReview?

    val reviewCount: Int

    /** The screen's scope, the product, where the strip is shown and the reviews whose photos it shows. */
    data class Args(
        val scopeId: String,
        val productId: Int,
        val mediaViewType: MediaViewType,
        val photos: List<ProductReview>,
    )
}
