/*
 * Reads and writes a DeliveryPoint as a JSON object whose only key is id, read as a Long. Other
 * keys are skipped, and a missing or null id throws.
 */
package com.caltetix.android.ui.cities.data.model

import nn.c0_2
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util

@Suppress("unused")
class CityItem_DeliveryPointJsonAdapter(moshi: c0_2) : q_2<CityItem.DeliveryPoint>() {

    val options: t_2.a_2 = t_2.a_2.a("id")
    val longAdapter: q_2<Long> = moshi.c(Long::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: t_2): CityItem.DeliveryPoint {
        var id: Long? = null
        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(options)) {
                -1 -> {
                    reader.f0(); reader.skipValue()
                }

                // A null id throws at once, while a missing id is caught after the loop. If id
                // appears twice, the last value wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.n("id", "id", reader)
            }
        }
        reader.k()

        return CityItem.DeliveryPoint(
            id ?: throw Util.h("id", "id", reader)
        )
    }

    override fun toJson(writer: y_2, value_: CityItem.DeliveryPoint?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.V("id")
        longAdapter.toJson(writer, value_.id)
        writer.n()
    }

    /**
     * Capacity 44 is the exact length: 21 prefix characters, 22 for CityItem.DeliveryPoint and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(capacity = 44) { append("GeneratedJsonAdapter(").append("CityItem.DeliveryPoint").append(')') }
}
