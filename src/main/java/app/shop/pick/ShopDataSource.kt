package app.shop.pick

import androidx.paging.PagingSource
import androidx.paging.PagingState
import logging.Logger
import chooseshop.chat.GetChatProducts

/**
 * A [PagingSource] implementation for fetching paginated chat product data from a `GetChatProducts`
 * data source.
 *
 * @property dataSource The data source responsible for fetching chat product data.
 *
 * @constructor Creates a new [ShopDataSource] with the provided [dataSource].
 */
class ShopDataSource(
    private val dataSource: GetChatProducts
) : PagingSource<Int, Product>() {

    /**
     * Returns the key used to reload data after invalidation.
     *
     * @param state The current paging state.
     * @return Always null.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? = null

    /**
     * Loads data pages from the data source.
     *
     * @param params The load parameters.
     * @return A [LoadResult] representing the paginated data.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        // Keys are item offsets, not page numbers: with key 40 and loadSize 20, prevKey is 20 and
        // nextKey is 60 if 20 items came back. A null key means the first load, so prevKey is null
        // there. A short page sets nextKey to null, which ends appending. Any Exception is logged
        // and returned as LoadResult.Error rather than thrown.
        return try {
            // Extract the current offset from the load parameters. If it's null, start at 0.
            val nextPageNumber = params.key ?: 0

            // Fetch chat product data from the data source based on the offset and page size.
            val response = dataSource.fetchChatProducts(nextPageNumber, params.loadSize)

            // Create a LoadResult.Page containing the fetched data, the previous key, and the next key.
            LoadResult.Page(
                data = response,
                prevKey = params.key?.let { it - params.loadSize },
                nextKey = if (response.size >= params.loadSize) nextPageNumber + params.loadSize else null,
            )

        } catch (e: Exception) {
            // Handle exceptions that might occur during the data loading process.
            Logger.error(e, "Failed to fetch products of shop for picking in chat")
            // Return a LoadResult.Error containing the caught exception for error handling.
            LoadResult.Error(e)
        }
    }
}
