/*
 * Converts ProductCardActions to and from JSON with Moshi, keeping one child adapter per value
 * kind: Int, String, promocode data and the element list. fromJson accepts keys in any order, maps
 * them to indexes through a fixed name table and fills local variables. It calls the constructor
 * only after the object closes. Only elements is checked: a JSON null fails immediately, and a
 * missing key fails at the end. toJson writes all eleven keys in declaration order.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductCardActionsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardActions>() {
    /**
     * Position in this list is the index returned by selectName, so 0 is id, 9 is promocodeData
     * and 10 is elements.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "displayType", "tag", "view", "title", "content", "photoUri", "redirectUrl", "promocodeData", "elements")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One adapter serves all eight string fields; the field name given here is type only.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val promocodeDataAdapter: JsonAdapter<ProductCardPromocode?> = moshi.adapter(ProductCardPromocode::class.java, emptySet(), "promocodeData")

    /**
     * Built from List<PromoElements> as a parameterized type, so each element goes through the
     * adapter Moshi resolves for PromoElements.
     */
    private val elementsAdapter: JsonAdapter<List<PromoElements>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            PromoElements::class.java), emptySet(), "elements")

    override fun fromJson(reader: JsonReader): ProductCardActions {
        reader.beginObject()
        var id: Int? = null
        var type: String? = null
        var displayType: String? = null
        var tag: String? = null
        var view: String? = null
        var title: String? = null
        var content: String? = null
        var photoUri: String? = null
        var redirectUrl: String? = null
        var promocodeData: ProductCardPromocode? = null
        var elements: List<PromoElements>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key when
                    // an unknown field appears.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> displayType = stringAdapter.fromJson(reader)
                3 -> tag = stringAdapter.fromJson(reader)
                4 -> view = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                6 -> content = stringAdapter.fromJson(reader)
                7 -> photoUri = stringAdapter.fromJson(reader)
                8 -> redirectUrl = stringAdapter.fromJson(reader)
                9 -> promocodeData = promocodeDataAdapter.fromJson(reader)
                // An explicit JSON null for elements throws here, naming the field.
                10 -> elements = elementsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("elements", "elements", reader)
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's order; elements falls back to
        // missingProperty when the key never appeared.
        return ProductCardActions(id, type, displayType, tag, view, title, content, photoUri,
                redirectUrl, promocodeData, elements ?: throw Util.missingProperty("elements", "elements", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProductCardActions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("displayType")
        stringAdapter.toJson(writer, value.displayType)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("view")
        stringAdapter.toJson(writer, value.view)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("photoUri")
        stringAdapter.toJson(writer, value.photoUri)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.name("promocodeData")
        promocodeDataAdapter.toJson(writer, value.promocodeData)
        writer.name("elements")
        elementsAdapter.toJson(writer, value.elements)
        writer.endObject()
    }

    /**
     * Capacity 40 equals the length of GeneratedJsonAdapter(ProductCardActions): 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductCardActions").append(')')
        }
}
