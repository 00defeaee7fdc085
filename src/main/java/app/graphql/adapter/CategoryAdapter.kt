/*
 * Reads and writes a CategoryTree whose single field, category, goes through SuggestAdapter
 * wrapped by c_2.c, with the same key and wrapper on both paths.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.Category
import app.search.filters.GetFiltersQuery.CategoryTree
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CategoryAdapter : a_2<CategoryTree> {

    private val RESPONSE_KEYS = listOf(
        "category"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): CategoryTree {
        var category: Category? = null
        while (true) {
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> category = c_2.c(SuggestAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the category key never appears, category is still null and the !! throws a
        // NullPointerException instead of building a partial tree.
        return CategoryTree(
            category = category!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: CategoryTree) {
        writer.i1("category")
        c_2.c(SuggestAdapter, false).b(writer, customScalarAdapters, value.category)
    }
}
