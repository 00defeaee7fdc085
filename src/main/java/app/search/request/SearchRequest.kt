package app.search.request

/**
 * What the search-request factory decides: a request for the spell-checked query, or none.
 */
sealed class SearchRequest {

    data class Valid(
        val categoryId: Long?,
        val filtersQuery: String,
        val searchQuery: String,
    ) : SearchRequest()

    object None : SearchRequest()
}
