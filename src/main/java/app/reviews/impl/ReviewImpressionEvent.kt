/*
 * Fills an analytics builder with an impression event for one review on the product reviews page.
 * Along with the ids and rating, it records flags taken from the review. Blank text counts as
 * having no text. A seller response means any reply marked as coming from a shop.
 */
package app.reviews.impl

import analytics5.AnalyticsEvent
import product.review.ProductReview

internal class ReviewImpressionEvent(
    private val productId: Int,
    private val review: ProductReview,
) : (AnalyticsEvent.Builder) -> Unit {

    override fun invoke(builder: AnalyticsEvent.Builder) = with(builder) {
        setName("FEEDBACK_IMPRESSION")
        // The product id fills both widget_space_id and product_id.
        putInt(productId, "widget_space_id")
        putString("widget_space_type", "PAGE")
        putString("widget_space_name", "PRODUCT_REVIEWS")
        putString("widget_action", "SHOW")
        putInt(productId, "product_id")
        putInt(review.id, "feedback_id")
        putInt(review.rating, "rating")
        putBoolean("is_edited", review.isEdited)
        putBoolean("is_anonymous", review.isAnonymous)
        putBoolean("has_text", review.content.isNotBlank())
        putBoolean("has_media", review.photos.isNotEmpty())
        putBoolean("has_seller_response", review.replies.any { it.isShop })
    }
}
