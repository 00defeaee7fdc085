/*
 * Converts SkuIdSet to and from a JSON object whose one recognized key is cartItems. The list
 * itself is handed to a list adapter that is fetched from the Moshi instance once, at
 * construction. Reading fails if the key is missing or null, and writing a null value throws.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SkuIdSetJsonAdapter(moshi: Moshi) : JsonAdapter<SkuIdSet>() {
    /**
     * selectName matches keys against this set by index, so index 0 means cartItems.
     */
    val options: JsonReader.Options = JsonReader.Options.of("cartItems")

    val cartItemsAdapter: JsonAdapter<List<SkuCartRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SkuCartRequest::class.java), emptySet(), "cartItems")

    override fun fromJson(reader: JsonReader): SkuIdSet? {
        reader.beginObject()
        var cartItems: List<SkuCartRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; if the key repeats, the later list replaces
                // the earlier one.
                0 -> cartItems = cartItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartItems", "cartItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object such as {} reaches this point with cartItems still null and throws for
        // the missing property.
        return SkuIdSet(cartItems = cartItems ?: throw Util.missingProperty("cartItems", "cartItems", reader),)
    }

    override fun toJson(writer: JsonWriter, value_: SkuIdSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartItems")
        cartItemsAdapter.toJson(writer, value_.cartItems)
        writer.endObject()
    }

    /**
     * The capacity of 30 fits the label exactly: 20 + 1 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("SkuIdSet").append(')')
    }
}
