/*
 * Holds a review and a close callback so that the composable invoke can draw SheetHeader with
 * them.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.runtime.Composable
import product.review.ProductReview

internal class ProductReviewDetailsRecomposer(
    private val state: ProductReview,
    private val onClose: () -> Unit,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        SheetHeader(
            state = state,
            onClose = onClose
        )
    }
}
