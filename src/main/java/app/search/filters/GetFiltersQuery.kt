/*
 * Defines the GetFilters GraphQL operation, which sends one MakeSearchQueryInput and reads back
 * search facets, result totals, the selected category and the category tree. id(), name() and b()
 * supply the operation identifier, name and query text. c() writes the variable through
 * SearchQueryInputAdapter, and a() ties the result to MakeSearchAdapter. The nested data classes
 * mirror the query's selection set field for field.
 */
package app.search.filters

import adapter.SearchQueryInputAdapter
import app.graphql.adapter.MakeSearchAdapter
import app.search.input.FilterType
import app.search.input.MakeSearchQueryInput
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

data class GetFiltersQuery(
    val queryInput: MakeSearchQueryInput
) : b0_2<GetFiltersQuery.Data> {

    override fun id(): String = "817382da25cf74786015015269805e3c5692f28cbbe54adb2e159a5daf3aac25"

    /**
     * Kotlin raw strings still interpolate $, so ${'$'} emits a literal dollar for the GraphQL
     * variable, and trimIndent strips the leading indentation.
     */
    override fun b(): String = """
        query GetFilters(${'$'}queryInput: MakeSearchQueryInput!) { makeSearch(query: ${'$'}queryInput) { mayHaveAdultContent total facets { filter { id description measurementUnit title type } buckets { filterValue { id name description image } total } range { min max } } selectedCategory: category { id title } categoryTree { category { id title icon parent { id } } } correctedQueryText } }
    """.trimIndent()

    override fun name(): String = "GetFilters"

    override fun c(writer: f_2, customScalarAdapters: m_2) {
        SearchQueryInputAdapter.let { adapter ->
            writer.i1("queryInput")
            writer.m()
            adapter.toJson(writer, customScalarAdapters.adapters, queryInput)
            writer.l()
        }
    }

    override fun a(): x_2<Data> = x_2(MakeSearchAdapter, false)

    data class Data(
        val makeSearch: MakeSearch
    ) : y_2.a_2

    /**
     * selectedCategory receives the aliased category field, and only facets, selectedCategory and
     * correctedQueryText may be null at this level.
     */
    data class MakeSearch(
        val mayHaveAdultContent: Boolean,
        val total: Int,
        val facets: List<Facet>?,
        val selectedCategory: SelectedCategory?,
        val categoryTree: List<CategoryTree>,
        val correctedQueryText: String?
    )

    data class Facet(
        val filter: Filter,
        val buckets: List<Bucket>?,
        val range: Range?
    )

    data class Filter(
        val id: Int,
        val description: String?,
        val measurementUnit: String?,
        val title: String,
        val type: FilterType
    )

    data class Bucket(
        val filterValue: FilterValue,
        val total: Int
    )

    data class FilterValue(
        val id: Int,
        val name: String,
        val description: String?,
        val image: String?
    )

    data class Range(
        val min: Double,
        val max: Double
    )

    data class SelectedCategory(
        val id: Int,
        val title: String
    )

    data class CategoryTree(
        val category: Category
    )

    data class Category(
        val id: Int,
        val title: String,
        val icon: String?,
        val parent: Parent?
    )

    /**
     * Parent carries only an id, so the category tree links entries by id instead of nesting whole
     * objects.
     */
    data class Parent(
        val id: Int
    )
}
