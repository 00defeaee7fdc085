package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import net.engawapg.lib.zoomable.ZoomState

suspend fun preloadPhoto(isVisible: Boolean, viewer: ZoomState) {
    // Runs only while the photo is not shown: its zoom is reset.
    if (!isVisible) {
        viewer.reset()
    }
}
