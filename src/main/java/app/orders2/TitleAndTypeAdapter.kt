/*
 * Converts a Characteristic, made of a title and a CharacteristicType, between the stream and the
 * model; CharacteristicValueAdapter uses it for each value's characteristic.
 */
package app.orders2

import app.search.input.CharacteristicType
import q9.a_2
import q9.c_2
import q9.m_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Characteristic
import u9.e_2
import u9.f_2

object TitleAndTypeAdapter : a_2<Characteristic> {
    override fun a(reader: e_2, customScalarAdapters: m_2): Characteristic {
        var title: String? = null
        var type: CharacteristicType? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                // The raw string is compared with each enum constant's rawValue, and a string that
                // matches none becomes UNKNOWN__ instead of failing. A null string makes the !!
                // throw.
                1 -> type = reader.nextString()!!.let { rawValue ->
                    CharacteristicType.values().find {
                        it.rawValue == rawValue
                    } ?: CharacteristicType.UNKNOWN__
                }
                else -> break@loop
            }
        }
        return Characteristic(
            title = title!!,
            type = type!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: Characteristic) {
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
        writer.i1("type")
        // The type is written as its rawValue, so a value read as UNKNOWN__ is written back with
        // UNKNOWN__'s rawValue, not the string that was read.
        writer.M(value.type.rawValue)
    }

    val RESPONSE_NAMES = listOf("title", "type")
}
