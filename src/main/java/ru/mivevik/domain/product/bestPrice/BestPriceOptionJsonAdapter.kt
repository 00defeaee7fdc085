/*
 * Converts BestPriceOption to and from a JSON object through Moshi. The String,
 * List<MarketplacePrice> and long adapters are looked up once, when the adapter is built. fromJson
 * matches each key against the prebuilt options table and stores each value in a nullable local.
 * It builds the object only after the closing brace and throws if any field is missing or null.
 * toJson writes the four fields under the same JSON names, in a fixed order.
 */
package ru.mivevik.domain.product.bestPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BestPriceOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BestPriceOption>() {
    /**
     * The capacity is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis make 37.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BestPriceOption").append(')')
    }

    /**
     * The index order here must match the branches in fromJson: 0 title, 1 description, 2
     * marketplacePrices, 3 dateUpdated. Reordering only one of them puts values into the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "marketplacePrices",
        "dateUpdated",
    )

    /**
     * This one adapter reads both title and description; the last argument only names the field
     * for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val marketplacePricesAdapter: JsonAdapter<List<MarketplacePrice>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MarketplacePrice::class.java,
            ),
            emptySet(),
            "marketplacePrices",
        )

    /**
     * javaPrimitiveType is non-null for Long, so the !! here cannot throw.
     */
    private val dateUpdatedAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "dateUpdated",
    )

    override fun fromJson(reader: JsonReader): BestPriceOption {
        var title: String? = null
        var description: String? = null
        var marketplacePrices: List<MarketplacePrice>? = null
        var dateUpdated: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there. If
            // a key appears twice, the later value simply overwrites the local.
            when (reader.selectName(options)) {
                // A key that is present but JSON null fails here through unexpectedNull. A key
                // that is absent is only reported after the loop, by missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader,
                )
                2 -> marketplacePrices = marketplacePricesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "marketplacePrices",
                        "marketplacePrices",
                        reader,
                    )
                3 -> dateUpdated = dateUpdatedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateUpdated", "dateUpdated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the whole value, nested objects included, lets
                    // unknown server fields pass without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in declaration order, and the first absent one throws. For
        // example, input with only title and description fails naming marketplacePrices.
        return BestPriceOption(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
            marketplacePrices = marketplacePrices ?: throw Util.missingProperty(
                "marketplacePrices",
                "marketplacePrices",
                reader,
            ),
            dateUpdated = dateUpdated ?: throw Util.missingProperty(
                "dateUpdated",
                "dateUpdated",
                reader,
            ),
        )
    }

    /**
     * Only non-null values are accepted; a null throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BestPriceOption?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The output order is fixed, whatever order the keys had in the input.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("marketplacePrices")
        marketplacePricesAdapter.toJson(writer, value.marketplacePrices)
        writer.name("dateUpdated")
        dateUpdatedAdapter.toJson(writer, value.dateUpdated)
        writer.endObject()
    }
}
