package nr0

import analytics5.AnalyticsEvent
import product.review.ProductReview

/**
 * The photo viewer's reviews were opened on a review of the product.
 */
class ReviewsDetailsSetup(
    private val productId: Int,
    private val review: ProductReview,
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("BUTTON_CLICKED")
        builder.putString("page_type", "PRODUCT")
        builder.putString("widget_name", "REVIEW_PHOTO_VIEWER_REVIEWS")
        builder.putInt(productId, "product_id")
        builder.putInt(review.id, "review_id")
    }
}
