package app.contract

/** One page of a product's reviews, for the review list's paging source. */
interface ProductSource {
    suspend fun getReviews(productId: Int, pageSize: Int, page: Int): List<Any>
}
