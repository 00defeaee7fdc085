package reviews

import reviews.actions.ReviewsPrefetchTarget
import reviews.data.ReviewIdsRepository

public class ReviewsDetailsPrefetcher(private val repository: ReviewIdsRepository) :
    ReviewsPrefetchTarget {
    /**
     * Only forwards the id; the repository keeps it among the hidden reviews.
     */
    override fun prefetchReviews(productId: Int) {
        repository.hideReview(productId)
    }
}
