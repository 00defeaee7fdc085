/*
 * Defines the page counter and flags a paginated list keeps between loads.
 */
package app.paging

interface PagingState {
    val page: Int

    var isLoading: Boolean

    val isExhausted: Boolean

    val pageSize: Int

    fun onPageLoaded(loadedListSize: Int)

    fun reset()

    fun isFirstPage(): Boolean
}
