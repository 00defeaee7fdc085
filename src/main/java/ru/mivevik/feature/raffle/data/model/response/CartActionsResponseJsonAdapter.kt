/*
 * Reads and writes CartActionsResponse as a JSON object with strict presence rules. fromJson
 * collects the four values in nullable locals while scanning keys, then builds the response only
 * if all four were seen. An explicit null fails at that key, while an absent key fails after the
 * object closes. Both failures come from Moshi's Util helpers, which build a JsonDataException
 * naming the Kotlin property and the JSON key.
 */
package ru.mivevik.feature.raffle.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartActionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartActionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "image", "texts",
        "link")

    private val typeAdapter: JsonAdapter<CartActionsResponse.CartActionType> =
        moshi.adapter(CartActionsResponse.CartActionType::class.java, emptySet(), "type")

    /**
     * One String adapter is shared by image and link, which have the same type and no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image")

    /**
     * List<String> needs a parameterized Type because a Class alone would lose the element type.
     */
    private val textsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "texts")

    override fun fromJson(reader: JsonReader): CartActionsResponse {
        var type: CartActionsResponse.CartActionType? = null
        var image: String? = null
        var texts: List<String>? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> image = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("image", "image", reader)
                2 -> texts = textsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("texts", "texts", reader)
                3 -> link = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, nested or not, are skipped so that extra
                    // fields in the payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartActionsResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartActionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Keys are always written in this order, regardless of the order they were read in.
        typeAdapter.toJson(writer, value.type)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("texts")
        textsAdapter.toJson(writer, value.texts)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartActionsResponse)"
}
