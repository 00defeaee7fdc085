/*
 * Reads and writes ProductRelatedQlModel.Related as three required strings, title, subtitle and
 * link, each through c_2.a. Branch numbers 0, 1 and 2 match the positions of these names in
 * RESPONSE_NAMES.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object TitleSubtitleLinkAdapter : a_2<ProductRelatedQlModel.Related> {
    val RESPONSE_NAMES = listOf("title", "subtitle", "link")

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductRelatedQlModel.Related {
        var title: String? = null
        var subtitle: String? = null
        var link: String? = null
        while (true) {
            // The loop ends when reader.U0 returns anything outside 0 to 2. For example, if only 0
            // and 2 are seen, subtitle stays null and subtitle!! throws.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                1 -> subtitle = c_2.a.a(reader, customScalarAdapters)
                2 -> link = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductRelatedQlModel.Related(
                title = title!!,
                subtitle = subtitle!!,
                link = link!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductRelatedQlModel.Related
    ) {
        // Writes the fields in the same title, subtitle, link order as RESPONSE_NAMES, and all
        // three are written because none may be null.
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("subtitle")
        c_2.a.b(writer, customScalarAdapters, value.subtitle)
        writer.i1("link")
        c_2.a.b(writer, customScalarAdapters, value.link)
    }
}
