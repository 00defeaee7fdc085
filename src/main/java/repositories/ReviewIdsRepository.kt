package repositories

/**
 * The ids of the reviews the customer hid on this device (app.reviews.impl.HiddenReviewsStore).
 */
interface ReviewIdsRepository {
    fun hideReview(reviewId: Int)

    val ids: Set<Int>
}
