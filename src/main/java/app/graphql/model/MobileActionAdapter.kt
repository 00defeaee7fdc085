/*
 * Converts MobileActionQLModel to and from the reader/writer stream. Reading fills five nullable
 * locals by field index until an index outside 0 to 4 appears, then requires all five. Writing
 * emits the same five names in FIELD_NAMES order, with id going through the c_2.b adapter and the
 * four strings through c_2.a.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object MobileActionAdapter : a_2<MobileActionQLModel> {
    /**
     * Indices 0 to 4 in this list pair with the when branches below, so adding a field needs both
     * a new name here and a new branch.
     */
    val FIELD_NAMES = listOf("id", "title", "deepLink", "actionDescription", "iconLink")
    override fun a(reader: e_2, customScalarAdapters: m_2): MobileActionQLModel {
        var id: Int? = null
        var title: String? = null
        var deepLink: String? = null
        var actionDescription: String? = null
        var iconLink: String? = null

        loop@ while (true) {
            when (reader.U0(FIELD_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> title = c_2.a.a(reader, customScalarAdapters)
                2 -> deepLink = c_2.a.a(reader, customScalarAdapters)
                3 -> actionDescription = c_2.a.a(reader, customScalarAdapters)
                4 -> iconLink = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field is mandatory: any one absent from the input makes its !! throw
        // NullPointerException before a model exists. A field that appears twice keeps its last
        // value.
        return MobileActionQLModel(
            id = id!!,
            title = title!!,
            deepLink = deepLink!!,
            actionDescription = actionDescription!!,
            iconLink = iconLink!!,
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: MobileActionQLModel) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("deepLink")
        c_2.a.b(writer, customScalarAdapters, value.deepLink)
        writer.i1("actionDescription")
        c_2.a.b(writer, customScalarAdapters, value.actionDescription)
        writer.i1("iconLink")
        c_2.a.b(writer, customScalarAdapters, value.iconLink)
    }
}
