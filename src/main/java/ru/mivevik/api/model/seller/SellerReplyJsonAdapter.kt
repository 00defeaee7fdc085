/*
 * Converts between JSON objects and SellerReply values with Moshi, using per-type adapters built
 * once in the constructor. Reading walks the object's names, matches each against a fixed name
 * table and parses the value with that field's adapter. The SellerReply is built only after the
 * whole object is consumed, so a missing or null field fails with the field name in the error.
 * Writing emits all six fields in a fixed order.
 */
package ru.mivevik.api.model.seller

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.mivevik.api.model.ProductPhoto

class SellerReplyJsonAdapter(moshi: Moshi) : JsonAdapter<SellerReply>() {
    /**
     * The name order here fixes the indexes matched in fromJson, id is 0 and photos is 5, so
     * reordering means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "edited", "content", "shop", "photos")

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val dateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "date")

    private val editedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "edited")

    /**
     * Shared by both string fields, content and shop, so one lookup serves two properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Builds a List<ProductPhoto> adapter from the parameterized type, so the photos value is read
     * as a JSON array of photo objects, an empty array included.
     */
    private val photosAdapter: JsonAdapter<List<ProductPhoto>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ProductPhoto::class.java
            ), emptySet(), "photos"
        )


    override fun fromJson(reader: JsonReader): SellerReply {
        reader.beginObject()

        var id: Int? = null
        var date: Long? = null
        var edited: Boolean? = null
        var content: String? = null
        var shop: String? = null
        var photos: List<ProductPhoto>? = null

        // If a key repeats, the later value overwrites the earlier one; a known key whose value is
        // JSON null throws at once instead of being stored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> edited = editedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("edited", "edited", reader)
                3 -> content = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                4 -> shop = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shop", "shop", reader)
                5 -> photos = photosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photos", "photos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an object such as {"id":1} fails on date, the
        // first absent field in this order.
        return SellerReply(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            edited = edited ?: throw Util.missingProperty("edited", "edited", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            shop = shop ?: throw Util.missingProperty("shop", "shop", reader),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SellerReply?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields go out in the same order as the name table, for example
        // {"id":..,"date":..,"edited":..,"content":..,"shop":..,"photos":[...]}.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("date")
        dateAdapter.toJson(writer, value.date)

        writer.name("edited")
        editedAdapter.toJson(writer, value.edited)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("shop")
        stringAdapter.toJson(writer, value.shop)

        writer.name("photos")
        photosAdapter.toJson(writer, value.photos)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("SellerReply").append(')')
        }
}
