/*
 * Maps ProductShopQlModel.Link to and from two required string fields, "low" and "high", both
 * through c_2.a. DetailedPhotoAdapter uses this adapter for a photo's link.
 */
package app.graphql.adapters

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PriceRangeAdapter2 : a_2<ProductShopQlModel.Link> {
    val RESPONSE_NAMES: List<String> = listOf("low", "high")

    override fun a(
        reader: e_2,
        customScalarAdapters: m_2
    ): ProductShopQlModel.Link {
        var low: String? = null
        var high: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                // Index 0 stores low and index 1 stores high, matching their positions in
                // RESPONSE_NAMES. Changing the list order alone would swap the two values.
                0 -> low = c_2.a.a(reader, customScalarAdapters)
                1 -> high = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductShopQlModel.Link(low!!, high!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductShopQlModel.Link
    ) {
        writer.i1("low")
        c_2.a.b(writer, customScalarAdapters, value.low)
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
    }
}
