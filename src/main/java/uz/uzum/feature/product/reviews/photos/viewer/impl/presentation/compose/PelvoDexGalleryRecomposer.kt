/*
 * Holds a review and its callbacks so that the composable invoke can render
 * ReviewPhotoSheetContent with them.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.runtime.Composable
import product.review.ProductReview

internal class PelvoDexGalleryRecomposer(
    private val state: ProductReview,
    private val photoCount: Int,
    private val onItemClick: (Int) -> Unit,
    private val onClose: () -> Unit,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        ReviewPhotoSheetContent(
            state = state,
            photoCount = photoCount,
            onItemClick = onItemClick,
            onClose = onClose
        )
    }
}
