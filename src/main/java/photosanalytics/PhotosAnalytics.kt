package photosanalytics

import product.review.ProductReviewsDetails

/** Reports a photo opened from the review photos strip outside the viewer (the product page or the reviews details). */
interface PhotosAnalytics {
    fun trackOpenPhoto(
        skuId: Int,
        selectedIndex: Int,
        details: ProductReviewsDetails,
        isFromProduct: Boolean,
    )
}
