/*
 * Reads and writes MarketplacePrice as a two-field JSON object through Moshi. fromJson collects
 * marketplace and price into nullable locals while it walks the keys. It then builds the object,
 * throwing if either field was null or absent. toJson writes the same two keys in a fixed order.
 */
package ru.mivevik.domain.product.bestPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketplacePriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketplacePrice>() {
    /**
     * 21 prefix characters plus 16 for the class name plus 1 give the exact length, 38.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MarketplacePrice").append(')')
    }

    /**
     * Index 0 maps to marketplace and 1 to price in the when below; the two must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("marketplace", "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "marketplace",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "price",
    )

    override fun fromJson(reader: JsonReader): MarketplacePrice {
        var marketplace: String? = null
        var price: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> marketplace = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "marketplace",
                    "marketplace",
                    reader,
                )
                // A JSON null price throws here, before it can reach the non-null constructor
                // parameter.
                1 -> price = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its whole value are dropped, so extra fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // marketplace is checked before price, so input missing both reports marketplace.
        return MarketplacePrice(
            marketplace = marketplace ?: throw Util.missingProperty(
                "marketplace",
                "marketplace",
                reader,
            ),
            price = price ?: throw Util.missingProperty("price", "price", reader),
        )
    }

    /**
     * Writing a null value throws; callers needing null output must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: MarketplacePrice?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("marketplace")
        stringAdapter.toJson(writer, value.marketplace)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
