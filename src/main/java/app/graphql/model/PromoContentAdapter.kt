/*
 * Converts a PromoImageBlockQLModel.Content to and from its four fields: id, iconLink, deepLink
 * and title. Unlike the banner adapter, every field is required and none is nested.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PromoContentAdapter : a_2<PromoImageBlockQLModel.Content> {

    /**
     * The positions here are the when branches in a. For example, deepLink is 2, so adding or
     * moving a name means changing both.
     */
    val RESPONSE_NAMES = listOf("id", "iconLink", "deepLink", "title")

    override fun a(reader: e_2, customScalarAdapters: m_2): PromoImageBlockQLModel.Content {
        var id: Int? = null
        var iconLink: String? = null
        var deepLink: String? = null
        var title: String? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> iconLink = c_2.a.a(reader, customScalarAdapters)
                2 -> deepLink = c_2.a.a(reader, customScalarAdapters)
                3 -> title = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the four keys is missing, it throws at !!. A repeated key keeps the last value
        // read.
        return PromoImageBlockQLModel.Content(
            id!!,
            iconLink!!,
            deepLink!!,
            title!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: PromoImageBlockQLModel.Content) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("iconLink")
        c_2.a.b(writer, customScalarAdapters, value.iconLink)

        writer.i1("deepLink")
        c_2.a.b(writer, customScalarAdapters, value.deepLink)

        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
    }
}
