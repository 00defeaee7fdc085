/*
 * Reads and writes SuggestProductCard.ImageLink under the single key "high".
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ImageLinkAdapter : a_2<SuggestProductCard.ImageLink> {
    val RESPONSE_NAMES: List<String> = listOf("high")
    override fun a(reader: e_2, customScalarAdapters: m_2): SuggestProductCard.ImageLink {
        var high: String? = null
        // Branch 0 matches index 0 of RESPONSE_NAMES; any other result ends the loop, and a
        // repeated 0 keeps the last value.
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> high = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // high!! throws NullPointerException if no 0 arrived.
        return SuggestProductCard.ImageLink(
            high = high!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: SuggestProductCard.ImageLink) {
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
    }
}
