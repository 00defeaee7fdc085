/*
 * Reads and writes ProductsOffer as a JSON object through Moshi, with all three fields required
 * and non-null. Unknown keys are skipped. A key whose value yields null fails while reading, and
 * an absent key fails after the object closes. The Kotlin property products travels under the JSON
 * key productList in both directions.
 */
package ru.mivevik.models.offer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductsOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsOffer>() {
    /**
     * Indices 0 to 2 match the when branches in fromJson. The entry here is the JSON key
     * productList, not the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "productList",
        "title"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "categoryId")

    /**
     * Each element is handled by whatever adapter Moshi resolves for OfferProduct, so an error in
     * any single product aborts reading of the whole offer.
     */
    private val productsAdapter: JsonAdapter<List<OfferProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OfferProduct::class.java), emptySet(), "products")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ProductsOffer {
        var categoryId: Long? = null
        var products: List<OfferProduct>? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> categoryId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryId",
                    "categoryId",
                    reader
                )
                // Errors carry both names, products for the property and productList for the key,
                // so messages can be matched to the JSON input.
                1 -> products = this.productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "products",
                    "productList",
                    reader
                )
                2 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty productList array is accepted and gives an empty list; only an absent key or
        // null is rejected.
        return ProductsOffer(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            products = products ?: throw Util.missingProperty("products", "productList", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductsOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        this.longAdapter.toJson(writer, value_.categoryId)
        writer.name("productList")
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is 21 prefix characters, plus 13 for ProductsOffer, plus 1 for the closing
        // parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ProductsOffer").append(')')
        }
    }
}
