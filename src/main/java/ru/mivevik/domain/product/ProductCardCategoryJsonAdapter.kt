/*
 * Parses and writes ProductCardCategory JSON with Moshi, requiring id and title and leaving parent
 * optional. The parent key is handled by an adapter for the same class obtained from Moshi. A
 * nested chain of parents is therefore read and written recursively, one object per level.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCardCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "parent")

    /**
     * Requested as the primitive long type; any null result is still turned into an unexpectedNull
     * error below.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title")

    private val parentAdapter: JsonAdapter<ProductCardCategory> = moshi.adapter(
        ProductCardCategory::class.java,
        emptySet(), "parent")

    override fun fromJson(reader: JsonReader): ProductCardCategory {
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var parent: ProductCardCategory? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id or title fails right away, while an absent key is reported by
                // missingProperty after endObject.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // No null check: parent stays null when the key is absent, which ends the chain at
                // this level.
                2 -> parent = parentAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductCardCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            parent = parent
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductCardCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("parent")
        parentAdapter.toJson(writer, value.parent)
        writer.endObject()
    }

    /**
     * Capacity 41 matches GeneratedJsonAdapter(ProductCardCategory): 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ProductCardCategory").append(')')
        }
}
