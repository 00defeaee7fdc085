/*
 * Loads filters for a query and turns the response into model filters that reflect the current
 * selections, plus a category tree with one chosen category. invoke calls the source once and
 * feeds the same response to mapFilters and then toCategoryTree. Range filters are built inline,
 * two other types go to mapSelectableFilter, and the rest are logged and dropped.
 */
package ru.mivevik.feature.filter.filters.data.interactor.network

import categorymapper.buildCategoryTree
import categorytree.CategorySelection
import app.search.filters.CategoryTree
import filterapi.FilterApi
import filtermapper.mapSelectableFilter
import filtermodel.Filter
import filtermodel.RangeFilter
import filterquery.FilterQuery
import filterresult.FiltersResult
import filtersource.FiltersSource
import logging.AppLog

class GetFilters(val source: FiltersSource) {

    /**
     * The tree comes back null when the response has no categories; toCategoryTree's exception for
     * a missing root propagates from here.
     */
    suspend operator fun invoke(query: FilterQuery): Pair<FiltersResult, CategoryTree?> {
        val response = source.load(query)
        val filters = mapFilters(response.filters, query.selected)
        val result = FiltersResult(response.total, response.title, filters)
        return result to response.categories.toCategoryTree(response.currentCategory)
    }

    fun mapFilters(filters: List<FilterApi.FilterDto>?, selected: Set<Filter.Option>): List<Filter> {
        // A missing filter list maps to an empty list.
        if (filters == null) return emptyList()
        val result = ArrayList<Filter>()
        for (filter in filters) {
            val info = filter.info
            // Range filters are built here, the other supported types by mapSelectableFilter
            val mapped: Filter? = when (info.type.ordinal) {
                3 -> {
                    val id = info.id
                    // The first selected Range whose filterId matches; with none, from and to stay
                    // null and the built Range's last argument is false.
                    val current = selected.filterIsInstance(RangeFilter.Range::class.java)
                        .firstOrNull { it.filterId == id }
                    val from = current?.from?.let { if (id == 0L) it / 1 else it }
                    val to = current?.to?.let { if (id == 0L) it / 1 else it }
                    val ranges = listOf(RangeFilter.Range(id, id, from, to, current != null))
                    val range = filter.range
                    val min = range?.let { if (id == 0L) it.min / 1 else it.min }
                    val max = range?.let { if (id == 0L) it.max / 1 else it.max }
                    RangeFilter(id, info.code, info.title, min, max, info.unit ?: "", ranges)
                }
                1 -> mapSelectableFilter(filter, selected, true)
                0 -> mapSelectableFilter(filter, selected, false)
                else -> {
                    // Any other ordinal is logged with the filter id and skipped, so one bad entry
                    // does not fail the whole list.
                    AppLog.error("Invalid filter with id=${info.id} was received")
                    null
                }
            }
            if (mapped != null) result.add(mapped)
        }
        return result
    }
}

/**
 * Returns null for an empty list and throws IllegalStateException when no item has a null parent
 * or id 1.
 */
fun List<FilterApi.CategoryItem>.toCategoryTree(current: FilterApi.CurrentCategory?): CategoryTree? {
    val categories = map { it.category }
    if (categories.isEmpty()) return null
    val childrenByParent = LinkedHashMap<Int, MutableList<FilterApi.Category>>()
    for (category in categories) {
        val parent = category.parent ?: continue
        val children = childrenByParent[parent.id]
        if (children != null) {
            children.add(category)
            continue
        }
        childrenByParent[parent.id] = mutableListOf(category)
    }
    // The first item in list order that is parentless or has id 1 wins: if id 1 has a parent but
    // comes before a parentless item, id 1 is the root.
    val root = categories.firstOrNull { it.parent == null || it.id == 1 }
        ?: throw IllegalStateException("Root category is not found in the categoryTree")
    // Passed empty to buildCategoryTree and read afterwards for the current category's path.
    val pathsById = LinkedHashMap<Int, List<Long>>()
    val rootNode = buildCategoryTree(root, childrenByParent, pathsById, root.id)
    // Falls back to the root when there is no current category or its id has no path in pathsById.
    val selection = if (current == null) {
        CategorySelection(rootNode.id, rootNode.path, rootNode.title)
    } else {
        val path = pathsById[current.id]
        if (path == null) {
            CategorySelection(rootNode.id, rootNode.path, rootNode.title)
        } else {
            CategorySelection(current.id.toLong(), path, current.title)
        }
    }
    return CategoryTree(rootNode, selection)
}
