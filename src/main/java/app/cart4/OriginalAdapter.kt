/*
 * Converts the single-field original image record, where low is the only key read or written.
 */
package app.cart4

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object OriginalAdapter : q9.Adapter<CartNewQLModel.Original> {
    val FIELD_NAMES = listOf("low", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.Original {
        var low: String? = null
        while (true) {
            // Index 0 is low, and any other result ends the loop. An object without low therefore
            // reaches the non-null check below with null and throws there.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> low = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CartNewQLModel.Original(low!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Original) {
        writer.name("low")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.low)
    }
}
