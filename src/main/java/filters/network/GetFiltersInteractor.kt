package filters.network

import app.filter2.Filter
import app.filter2.RangedFilter
import app.results.ResultMapper
import app.search.filters.GetFiltersQuery
import app.search.input.FilterType
import app.sort.FilterGroup
import category.CategoryAndSelection
import category.CategoryTreeNode
import category.SelectedCategory
import filters.data.FiltersGateway
import search.SearchParams

/**
 * Loads the filters of a search: the filter group (total products, corrected query text and the
 * filters, marked with the selected values) and the category tree with its selected category.
 */
class GetFiltersInteractor(private val gateway: FiltersGateway) {

    suspend operator fun invoke(params: SearchParams): Pair<FilterGroup, CategoryAndSelection?> {
        val search = gateway.fetchFilters(params)
        val selected = params.appliedFilters
        val filters = search.facets.orEmpty().mapNotNull { facet ->
            when (facet.filter.type) {
                FilterType.MULTIPLE_CHOICE, FilterType.SINGLE_CHOICE ->
                    ResultMapper.buildResult(facet, selected, false)
                FilterType.MULTIPLE_CHOICE_TAG, FilterType.SINGLE_CHOICE_TAG ->
                    ResultMapper.buildResult(facet, selected, true)
                FilterType.RANGED_VALUE, FilterType.RANGED_ENUM -> rangedFilter(facet, selected)
                else -> null
            }
        }
        return FilterGroup(search.total, search.correctedQueryText, filters) to
            categoryTree(search.categoryTree, search.selectedCategory)
    }

    /**
     * One range value: the selected range of this filter when there is one, otherwise an empty one.
     */
    private fun rangedFilter(facet: GetFiltersQuery.Facet, selected: Set<Filter.FilterValue>): RangedFilter {
        val info = facet.filter
        val id = info.id.toLong()
        val current = selected.filterIsInstance<RangedFilter.RangedValue>().firstOrNull { it.filterId == id }
        return RangedFilter(
            id,
            info.title,
            info.description,
            facet.range?.min,
            facet.range?.max,
            info.measurementUnit ?: "",
            listOf(RangedFilter.RangedValue(id, id, current?.min, current?.max, current != null)),
        )
    }

    /**
     * Null without categories. The root is the first category without a parent or with id 1; a
     * selected category missing from the tree falls back to the root.
     */
    private fun categoryTree(
        items: List<GetFiltersQuery.CategoryTree>,
        selected: GetFiltersQuery.SelectedCategory?,
    ): CategoryAndSelection? {
        val categories = items.map { it.category }
        if (categories.isEmpty()) return null
        val children = categories.filter { it.parent != null }.groupBy { it.parent!!.id }
        val root = categories.firstOrNull { it.parent == null || it.id == 1 }
            ?: throw IllegalStateException("Root category is not found in the categoryTree")
        val paths = HashMap<Int, List<Long>>()

        fun build(category: GetFiltersQuery.Category, path: List<Long>): CategoryTreeNode {
            val nodePath = path + category.id.toLong()
            paths[category.id] = nodePath
            return CategoryTreeNode(
                category.id.toLong(),
                category.title,
                category.icon,
                children[category.id].orEmpty().filter { it.id != category.id }.map { build(it, nodePath) },
                nodePath,
            )
        }

        val tree = build(root, emptyList())
        val selectedPath = selected?.let { paths[it.id] }
        val selection = if (selected == null || selectedPath == null) {
            SelectedCategory(tree.id, tree.title, tree.path)
        } else {
            SelectedCategory(selected.id.toLong(), selected.title, selectedPath)
        }
        return CategoryAndSelection(tree, selection)
    }
}
