package reviews.actions

/**
 * Takes the id of a review the customer hid on the details page ([reviews.ReviewsDetailsPrefetcher] keeps it in the
 * hidden reviews' store).
 */
interface ReviewsPrefetchTarget {
    fun prefetchReviews(productId: Int)
}
