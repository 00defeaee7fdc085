/*
 * Converts a Category to and from the keyed fields id, title, icon and parent. CategoryAdapter
 * uses it for CategoryTree.category.
 */
package app.graphql.adapter

import app.search.filters.GetFiltersQuery.Category
import app.search.filters.GetFiltersQuery.Parent
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SuggestAdapter : a_2<Category> {

    private val RESPONSE_KEYS = listOf(
        "id",
        "title",
        "icon",
        "parent"
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): Category {
        var id: Int? = null
        var title: String? = null
        var icon: String? = null
        var parent: Parent? = null
        while (true) {
            when (reader.U0(RESPONSE_KEYS)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                2 -> icon = c_2.i.a(reader, customScalarAdapters)
                // parent is optional and is decoded by IdAdapter through the x_2 wrapper inside
                // c_2.b, and the write path uses the same chain.
                3 -> parent = c_2.b(x_2(IdAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and title throw at the !! when absent, while icon and parent stay null, so a category
        // without a parent is accepted.
        return Category(
            id = id!!,
            title = title!!,
            icon = icon,
            parent = parent
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_KEYS.
     */
    override fun b(writer: f_2, customScalarAdapters: m_2, value: Category) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("icon")
        c_2.i.b(writer, customScalarAdapters, value.icon)
        writer.i1("parent")
        c_2.b(x_2(IdAdapter, false)).b(writer, customScalarAdapters, value.parent)
    }
}
