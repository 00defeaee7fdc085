/*
 * Maps ProductHeaderQlModel.Link to and from one required string field, "high", which is read and
 * written through c_2.a.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PriceHighAdapter : a_2<ProductHeaderQlModel.Link> {
    val RESPONSE_NAMES: List<String> = listOf("high")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductHeaderQlModel.Link {
        var high: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> high = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "high" entry is matched, the local stays null and high!! throws
        // NullPointerException.
        return ProductHeaderQlModel.Link(high!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductHeaderQlModel.Link
    ) {
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
    }
}
