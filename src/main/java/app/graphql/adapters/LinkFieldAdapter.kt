/*
 * Converts SolroZaQlModel.Photo, which has a single required "link", by delegating the nested link
 * to HighNoteAdapter wrapped in c_2.c(..., false).
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object LinkFieldAdapter : a_2<SolroZaQlModel.Photo> {
    val RESPONSE_NAMES = listOf("link")

    override fun a(reader: e_2, customScalarAdapters: m_2): SolroZaQlModel.Photo {
        var link: SolroZaQlModel.Link? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                // A new wrapper is built on each call, and b builds it with the same arguments. If
                // no 0 is returned, link stays null and the !! below throws.
                0 -> link = c_2.c(HighNoteAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SolroZaQlModel.Photo(
                link = link!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: SolroZaQlModel.Photo
    ) {
        writer.i1("link")
        c_2.c(HighNoteAdapter, false).b(writer, customScalarAdapters, value.link)
    }
}
