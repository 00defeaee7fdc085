/*
 * Converts one discount bundle, CalculateCartResponse.OrderDiscountDto.Bundles, to and from a JSON
 * object with an Int amount, a Long id and a list of bundle items, all required. Each field has
 * its own adapter. The items list goes to the adapter Moshi resolves for a List of Bundles.Items,
 * so nested item parsing happens there. fromJson reads keys into nullable locals, skipping unknown
 * ones, and validates presence after endObject. toJson writes amount, id and items in that order.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.Strings

class CalculateCartResponse_OrderDiscountDto_BundlesJsonAdapter(moshi: Moshi) : JsonAdapter<CalculateCartResponse.OrderDiscountDto.Bundles>() {
    /**
     * The branch numbers in fromJson (amount 0, id 1, items 2) are positions in this list.
     */
    @JvmField val options: JsonReader.Options =
        JsonReader.Options.of("amount", "id", "items")

    /**
     * The int adapter reads with nextInt, so an amount like 2.5, or one beyond the Int range,
     * fails to parse.
     */
    @JvmField val amountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    /**
     * Unlike amount, id uses a Long adapter, so it accepts values past the Int range.
     */
    @JvmField val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    @JvmField val itemsAdapter: JsonAdapter<List<CalculateCartResponse.OrderDiscountDto.Bundles.Items>> = moshi.adapter(Types.newParameterizedType(
        List::class.java,
        CalculateCartResponse.OrderDiscountDto.Bundles.Items::class.java
    ),
        emptySet(), "items")

    override fun toString(): String =
        Strings.text(
            68,
            "GeneratedJsonAdapter(CalculateCartResponse.OrderDiscountDto.Bundles)",
            "StringBuilder(capacity).…builderAction).toString()"
        )

    /**
     * For example, {"id":10,"items":[],"amount":3} sets id, then an empty items list, then amount,
     * and returns Bundles(3, 10, []).
     */
    override fun fromJson(reader: JsonReader): CalculateCartResponse.OrderDiscountDto.Bundles {
        reader.beginObject()
        var amount: Int? = null
        var id: Long? = null
        var items: List<CalculateCartResponse.OrderDiscountDto.Bundles.Items>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue discards the whole unknown value, including nested arrays or
                    // objects.
                    reader.skipValue()
                }

                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }

                1 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    items = itemsAdapter.fromJson(reader)
                    // A null list fails here, while an empty one is kept.
                    if (items == null) throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        // Presence is checked only after the closing brace has been consumed.
        reader.endObject()
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        // The non-null smart casts let the locals go straight into the constructor in the order
        // amount, id, items.
        return CalculateCartResponse.OrderDiscountDto.Bundles(amount,
            id,
            items)
    }

    /**
     * A null bundle is refused. Otherwise every field is written, so the output always has all
     * three keys.
     */
    override fun toJson(writer: JsonWriter, value: CalculateCartResponse.OrderDiscountDto.Bundles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer,
            value.amount)
        writer.name("id")
        idAdapter.toJson(writer,
            value.id)
        writer.name("items")
        itemsAdapter.toJson(writer,
            value.items)
        writer.endObject()
    }
}
