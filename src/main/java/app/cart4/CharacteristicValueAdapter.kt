/*
 * Converts a selected characteristic value, pairing a nested characteristic object with the chosen
 * title. Reading delegates the nested object to CharacteristicAdapter through ObjectAdapter.
 * Writing opens and closes that object itself and calls the same adapter, so both directions nest
 * it identically.
 */
package app.cart4

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object CharacteristicValueAdapter : q9.Adapter<CartNewQLModel.CharacteristicValue> {
    val FIELD_NAMES = listOf("characteristic", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.CharacteristicValue {
        var characteristic: CartNewQLModel.Characteristic? = null
        var title: String? = null
        while (true) {
            // 0 is the nested characteristic and 1 is the title, matching FIELD_NAMES. Any other
            // result stops the loop.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> characteristic = ObjectAdapter(CharacteristicAdapter, false).fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required, and a missing one throws NullPointerException.
        return CartNewQLModel.CharacteristicValue(characteristic!!, title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.CharacteristicValue) {
        writer.name("characteristic")
        writer.beginObject()
        CharacteristicAdapter.toJson(writer, customScalarAdapters, value.characteristic)
        writer.endObject()
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
