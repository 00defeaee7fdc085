package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object LinkAdapter : a_2<Any> {
    val LINK_FIELD_NAMES = listOf("link")

    override fun a(reader: e_2, customScalarAdapters: m_2): Any {
        var link: ProductHinterQlModel.Link? = null
        while (reader.U0(LINK_FIELD_NAMES) == 0) {
            link = c_2.c(HighAdapter, false).a(reader, customScalarAdapters)
        }

        // Throws NullPointerException if no link was read.
        return ProductHinterQlModel.High(link!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: Any
    ) {
        // The adapter is typed as Any, so a value that is not a High throws ClassCastException
        // here.
        val high = value as ProductHinterQlModel.High
        writer.i1("link")
        c_2.c(HighAdapter, false).b(writer, customScalarAdapters, high.link)
    }
}
