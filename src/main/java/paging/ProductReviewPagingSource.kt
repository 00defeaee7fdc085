/*
 * Pages a product's reviews by zero-based page index through the source held by SourceHolder. It
 * uses the same key scheme as order history: the load size is stored in currentPage, the next key
 * advances while results are non-empty, and the previous key is one below the current key. Errors
 * become LoadResult.Error without logging, and the fetch runs on the caller's dispatcher.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.mivevik.domain.product.Feedback
import source.wrapper.SourceHolder

internal class ProductReviewPagingSource(
    private val productId: Int,
    private val getProductReviews: SourceHolder
) : PagingSource<Int, Feedback>() {
    /**
     * Public and replaced by params.loadSize on each load.
     */
    var currentPage: Int = 20

    override fun getRefreshKey(state: PagingState<Int, Feedback>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Feedback> {
        currentPage = params.loadSize
        val nextPage = params.key ?: 0
        return try {
            val reviews =
                getProductReviews.source.getReviews(productId, currentPage, nextPage)
            val nextKey = if (reviews.isNotEmpty()) nextPage + 1 else null
            LoadResult.Page(reviews, params.key?.minus(1), nextKey)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
