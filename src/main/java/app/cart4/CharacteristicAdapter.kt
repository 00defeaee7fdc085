/*
 * Reads and writes a product characteristic: a title plus an array of values. Each value object is
 * handled by TitleAdapter, inside braces that ObjectAdapter supplies when reading and this code
 * writes explicitly. The array is rebuilt element by element in both directions, so element order
 * is kept.
 */
package app.cart4

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object CharacteristicAdapter : q9.Adapter<CartNewQLModel.Characteristic> {
    val FIELD_NAMES = listOf("title", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.Characteristic {
        var title: String? = null
        var values: ArrayList<CartNewQLModel.Value>? = null
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // A fresh list is created at the array start. If values appears twice, only the
                // last array survives, and an empty array yields an empty list rather than null.
                1 -> {
                    val valueAdapter = ObjectAdapter(TitleAdapter, false)
                    reader.beginArray()
                    values = ArrayList()
                    while (reader.hasNext()) {
                        values.add(valueAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // A missing title or values throws here, so a parsed characteristic always carries both.
        return CartNewQLModel.Characteristic(title!!, values!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Characteristic) {
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("values")
        writer.beginArray()
        value.values.forEach {
            writer.beginObject()
            TitleAdapter.toJson(writer, customScalarAdapters, it)
            writer.endObject()
        }
        writer.endArray()
    }
}
