package app.tracking

import reviews.photos.model.MediaViewType

/** Reports a review photo seen in the photos strip: where the strip is shown, its product, the photo's SKU and url. */
interface MediaViewTracker {
    fun trackMediaView(
        mediaViewType: MediaViewType,
        mediaSkuId: Int,
        photoSkuId: Int,
        photoUrl: String,
    )
}
