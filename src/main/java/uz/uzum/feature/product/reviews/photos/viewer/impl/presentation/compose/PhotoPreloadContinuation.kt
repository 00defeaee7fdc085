package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import viewer.ReviewPhotosViewer

suspend fun preloadPhoto(isVisible: Boolean, viewer: ReviewPhotosViewer) {
    // Preload runs only while the photo is not yet shown.
    if (!isVisible) {
        viewer.preload()
    }
}
