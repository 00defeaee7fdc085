/*
 * Reads and writes the single required "high" string of ProductCardFragment.ImageLink.
 */
package app.offer.fragment

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ImageLinkAdapter : a_2<ProductCardFragment.ImageLink> {
    val RESPONSE_NAMES = listOf<String>(
        "high",
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductCardFragment.ImageLink {
        var high: String? = null
        while (true) {
            // Index 0 stores high. Any other index builds the result, and a missing high throws
            // NullPointerException through !!.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> high = c_2.a.a(reader, customScalarAdapters)
                else -> return ProductCardFragment.ImageLink(
                high = high!!,
                )
            }
        }
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductCardFragment.ImageLink) {
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
    }
}
