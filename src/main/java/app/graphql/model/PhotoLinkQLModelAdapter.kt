/*
 * Maps the high and low fields to and from PhotoLinkQLModel. ImageAdapter runs it on the image
 * object.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object PhotoLinkQLModelAdapter : a_2<PhotoLinkQLModel> {

    val RESPONSE_NAMES = listOf("high", "low")

    override fun a(reader: e_2, customScalarAdapters: m_2): PhotoLinkQLModel {
        var high: String? = null
        var low: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> high = c_2.a.a(reader, customScalarAdapters)
                1 -> low = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, and either one missing throws at !!. If a key repeats, its
        // last value is kept.
        return PhotoLinkQLModel(high!!, low!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: PhotoLinkQLModel,
    ) {
        // The fields are written in RESPONSE_NAMES order, high then low.
        writer.i1("high")
        c_2.a.b(writer, customScalarAdapters, value.high)
        writer.i1("low")
        c_2.a.b(writer, customScalarAdapters, value.low)
    }

}
