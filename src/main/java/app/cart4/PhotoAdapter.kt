/*
 * Converts one product photo: an original image object plus a key string. The original is
 * delegated to OriginalAdapter, wrapped by ObjectAdapter when reading and by explicit braces when
 * writing.
 */
package app.cart4

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object PhotoAdapter : q9.Adapter<CartNewQLModel.Photo> {
    val FIELD_NAMES = listOf("original", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.Photo {
        var original: CartNewQLModel.Original? = null
        var key: String? = null
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // ObjectAdapter consumes the nested object's braces, so OriginalAdapter sees only
                // its fields.
                0 -> original = ObjectAdapter(OriginalAdapter, false).fromJson(reader, customScalarAdapters)
                1 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both original and key are required, and the absence of either throws here.
        return CartNewQLModel.Photo(original!!, key!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Photo) {
        writer.name("original")
        // These braces mirror the read side's wrapping; dropping them would write low straight
        // into the photo object.
        writer.beginObject()
        OriginalAdapter.toJson(writer, customScalarAdapters, value.original)
        writer.endObject()
        writer.name("key")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
}
