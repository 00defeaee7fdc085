/*
 * Maps SolroZaQlModel.Product1 to and from one required string field, "title", which is read and
 * written through c_2.a.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object TitleAdapter : a_2<SolroZaQlModel.Product1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): SolroZaQlModel.Product1 {
        var title: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "title" entry is matched before U0 returns another value, title!! throws
        // NullPointerException.
        return SolroZaQlModel.Product1(title!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: SolroZaQlModel.Product1
    ) {
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
    }
}
