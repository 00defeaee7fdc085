/*
 * Maps one CharacteristicValue between the reader/writer stream and the query model, reading
 * title, value and a nested characteristic and writing them back under the same keys in the same
 * order. The nested characteristic goes through TitleAndTypeAdapter in both directions.
 */
package app.orders2

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import app.graphql.review.OrderItemsWithoutReviewQuery.Characteristic
import app.graphql.review.OrderItemsWithoutReviewQuery.CharacteristicValue
import u9.e_2
import u9.f_2

object CharacteristicValueAdapter : a_2<CharacteristicValue> {
    override fun a(reader: e_2, customScalarAdapters: m_2): CharacteristicValue {
        var title: String? = null
        var value: String? = null
        var characteristic: Characteristic? = null
        loop@ while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES, so "characteristic" at index 2
            // lands in branch 2; any other result ends the loop.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                1 -> value = c_2.a.a(reader, customScalarAdapters)
                2 -> characteristic = x_2(TitleAndTypeAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A field missing from the input leaves its local null, and the matching !! throws instead
        // of building a partial value.
        return CharacteristicValue(
            title = title!!,
            value = value!!,
            characteristic = characteristic!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: CharacteristicValue) {
        c_2.a.let { stringAdapter ->
            writer.i1("title")
            stringAdapter.b(writer, customScalarAdapters, value.title)
            writer.i1("value")
            stringAdapter.b(writer, customScalarAdapters, value.value)
            writer.i1("characteristic")
            writer.m()
            TitleAndTypeAdapter.b(writer, customScalarAdapters, value.characteristic)
            writer.l()
        }
    }

    val RESPONSE_NAMES = listOf("title", "value", "characteristic")
}
