/*
 * Reads and writes one characteristic value of a SKU group card, an object whose only field is the
 * integer id. SkuGroupAdapter calls it once for each element of the characteristicValues array.
 */
package app.catalog.card

import app.search.query.NewSearchQuery
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CharacteristicValueAdapter : a_2<NewSearchQuery.CharacteristicValue> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): NewSearchQuery.CharacteristicValue {
        var id: Int? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A value object without id makes id!! throw NullPointerException, so no
        // CharacteristicValue is ever built with a missing id.
        return NewSearchQuery.CharacteristicValue(
            id = id!!
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: NewSearchQuery.CharacteristicValue) {

        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
    }
}
