/*
 * Immutable snapshot of what the photo viewer screen renders.
 */
package qr0

import lr0.PhotoList

internal data class ProductReviewsPhotosViewerViewState(
    val photos: PhotoList,
    val isReviewShown: Boolean,
    val isPreviewShown: Boolean,
    val totalReviewsAmount: Int
)
