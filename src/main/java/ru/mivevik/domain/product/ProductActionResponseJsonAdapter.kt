/*
 * Reads and writes ProductActionResponse through Moshi, using child adapters fetched from the
 * Moshi instance once, at construction. fromJson accepts keys in any order and matches them
 * against a fixed name table. It keeps values in local variables and builds the response after the
 * closing brace, so a later duplicate key overwrites an earlier one. Only type is enforced: an
 * explicit null fails at once, and an absent key fails after the object ends. toJson emits all
 * nine keys in a fixed order.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductActionResponse>() {
    /**
     * Option indexes follow this order, so index 0 is type and 8 is link; reordering names here
     * requires matching changes in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "pressed", "icon", "dateEnd", "text", "pressedCount", "texts", "image", "link")

    private val typeAdapter: JsonAdapter<ProductActionResponse.ProductActionType> =
        moshi.adapter(
            ProductActionResponse.ProductActionType::class.java,
            emptySet(),
            "type"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pressed")

    /**
     * Shared by icon, text, image and link, despite the icon name given here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "dateEnd")

    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pressedCount")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "texts"
        )

    override fun fromJson(reader: JsonReader): ProductActionResponse {
        reader.beginObject()
        var type: ProductActionResponse.ProductActionType? = null
        var pressed: Boolean? = null
        var icon: String? = null
        var dateEnd: Long? = null
        var text: String? = null
        var pressedCount: Int? = null
        var texts: List<String>? = null
        var image: String? = null
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields are
                    // ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for type is rejected here, with the key named in the error.
                    type =
                        typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> pressed = booleanAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> dateEnd = longAdapter.fromJson(reader)
                4 -> text = stringAdapter.fromJson(reader)
                5 -> pressedCount = integerAdapter.fromJson(reader)
                6 -> texts = stringListAdapter.fromJson(reader)
                7 -> image = stringAdapter.fromJson(reader)
                8 -> link = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The type fallback catches an object with no type key at all; every other field may stay
        // null.
        return ProductActionResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            pressed = pressed,
            icon = icon,
            dateEnd = dateEnd,
            text = text,
            pressedCount = pressedCount,
            texts = texts,
            image = image,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductActionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null entries appear in the
        // output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("pressed")
        booleanAdapter.toJson(writer, value.pressed)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("dateEnd")
        longAdapter.toJson(writer, value.dateEnd)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("pressedCount")
        integerAdapter.toJson(writer, value.pressedCount)
        writer.name("texts")
        stringListAdapter.toJson(writer, value.texts)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * Capacity 43 is exactly the length of GeneratedJsonAdapter(ProductActionResponse): 21 + 21 +
     * 1 characters.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProductActionResponse").append(')')
        }
}
