/*
 * Builds a SuggestCategory from a reader and writes one back, delegating parent to ParentAdapter
 * and seo to SeoAdapter; it is a plain object with fromJson and toJson rather than an a_2.
 */
package app.suggest.model

import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object SuggestCategoryAdapter {
    /**
     * The branch numbers in fromJson follow this order, 0 for "id" to 4 for "seo", so change the
     * list and the branches together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "parent", "icon", "seo")
    fun fromJson(reader: e_2, customScalarAdapters: m_2): SuggestCategory {
        var id: Int? = null
        var title: String? = null
        var parent: SuggestCategory.Parent? = null
        var icon: String? = null
        var seo: SuggestCategory.Seo? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                2 -> parent = c_2.b(x_2(ParentAdapter, false)).a(reader, customScalarAdapters)
                3 -> icon = c_2.i.a(reader, customScalarAdapters)
                4 -> seo = x_2(SeoAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, title and seo are required: a missing one makes !! throw NullPointerException, while
        // parent and icon may stay null.
        return SuggestCategory(
            id = id!!,
            title = title!!,
            parent = parent,
            icon = icon,
            seo = seo!!
        )
    }

    fun toJson(writer: f_2, customScalarAdapters: m_2, value: SuggestCategory) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("parent")
        c_2.b(x_2(ParentAdapter, false)).b(writer, customScalarAdapters, value.parent)
        writer.i1("icon")
        c_2.i.b(writer, customScalarAdapters, value.icon)
        // Reading seo goes through x_2(SeoAdapter, false), but writing calls SeoAdapter.b directly
        // between writer.m() and writer.l().
        writer.i1("seo")
        // The seo object is written inline between object start and end.
        writer.m()
        SeoAdapter.b(writer, customScalarAdapters, value.seo)
        writer.l()
    }
}
