/*
 * Converts between the reader/writer stream and DorraNoQLModel. Reading collects fields by index
 * until the index falls outside the three known ones, then builds the model. Writing emits id,
 * title and category in that fixed order.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object CategoryItemAdapter : a_2<DorraNoQLModel> {
    /**
     * A name's position in this list is the index that the when branches below match on, so
     * reordering the list remaps the fields.
     */
    val FIELD_NAMES = listOf("id", "title", "category")
    override fun a(reader: e_2, customScalarAdapters: m_2): DorraNoQLModel {
        var id: Int? = null
        var title: String? = null
        var category: DorraNoQLModel.Category? = null

        loop@ while (true) {
            when (reader.U0(FIELD_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                2 -> category = c_2.b(x_2(DorraNoCategoryAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing id or title makes its !! throw NullPointerException, while a missing category
        // stays null.
        return DorraNoQLModel(id = id!!, title = title!!, category = category)
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: DorraNoQLModel) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("category")
        c_2.b(x_2(DorraNoCategoryAdapter, true)).b(writer, customScalarAdapters, value.category)
    }
}
