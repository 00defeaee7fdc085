package app.contract

import ru.mivevik.domain.product.Feedback

/** One page of a product's reviews, for the review list's paging source. */
interface ProductSource {
    suspend fun getReviews(productId: Int, pageSize: Int, page: Int): List<Feedback>
}
