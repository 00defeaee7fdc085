package reviews

import reviews.actions.ReviewsPrefetchTarget
import reviews.data.ReviewIdsRepository

public class ReviewsDetailsPrefetcher(private val repository: ReviewIdsRepository) :
    ReviewsPrefetchTarget {
    /**
     * Only forwards the product id; all prefetch logic lives in the repository.
     */
    override fun prefetchReviews(productId: Int) {
        repository.prefetch(productId)
    }
}
