package app.search.filter

import app.search.request.SearchRequest

/**
 * Фабрика запросов на поиск/обогащение.
 *
 * Принимает сырые данные и формирует объект запроса.
 */
internal interface SearchRequestFactory {
    fun create(
        categoryId: Long?,
        filtersQuery: String?,
        searchQuery: String?,
    ): SearchRequest
}
