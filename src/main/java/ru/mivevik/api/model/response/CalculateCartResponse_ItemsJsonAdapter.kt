/*
 * Reads and writes one cart line item as a seven-field JSON object: an Int amount, a list of
 * applied discounts, a Long skuId and four double prices. fromJson fills nullable locals while
 * reading the object's keys. It rejects explicit nulls at once and missing keys after endObject,
 * then builds Items. toJson writes every field back in the order the options list names them.
 * Applied discounts go through the adapter Moshi resolves for a List of Items.Discount.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.Strings

class CalculateCartResponse_ItemsJsonAdapter(moshi: Moshi) : JsonAdapter<CalculateCartResponse.Items>() {
    /**
     * selectName returns the position in this list, and fromJson's branches 0 to 6 follow it
     * exactly: amount is 0 and totalSellPrice is 6.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("amount", "appliedDiscounts", "itemFullPrice", "itemSellPrice", "skuId", "totalFullPrice", "totalSellPrice")

    /**
     * Moshi's int adapter reads with nextInt, so a fractional or out-of-range number fails instead
     * of being truncated.
     */
    @JvmField val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    @JvmField val appliedDiscountsAdapter: JsonAdapter<List<CalculateCartResponse.Items.Discount>> = moshi.adapter(Types.newParameterizedType(List::class.java, CalculateCartResponse.Items.Discount::class.java), emptySet(), "appliedDiscounts")

    /**
     * Serves all four price fields: itemFullPrice, itemSellPrice, totalFullPrice and
     * totalSellPrice. The name passed only labels lookup errors.
     */
    @JvmField val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "itemFullPrice")

    /**
     * skuId is read as a 64-bit Long, so identifiers above the Int range still parse.
     */
    @JvmField val skuIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "skuId")

    override fun toString(): String = Strings.text(49, "GeneratedJsonAdapter(CalculateCartResponse.Items)", "StringBuilder(capacity).…builderAction).toString()")

    /**
     * For example, {"skuId":7,"amount":2,"promo":"x",...} matches skuId at index 4 and amount at
     * index 0 and skips promo. It fails afterwards if any of the other five keys never appeared.
     */
    override fun fromJson(reader: JsonReader): CalculateCartResponse.Items {
        reader.beginObject()
        var amount: Int? = null
        var appliedDiscounts: List<CalculateCartResponse.Items.Discount>? = null
        var itemFullPrice: Double? = null
        var itemSellPrice: Double? = null
        var skuId: Long? = null
        var totalFullPrice: Double? = null
        var totalSellPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    appliedDiscounts = appliedDiscountsAdapter.fromJson(reader)
                    if (appliedDiscounts == null) throw Util.unexpectedNull("appliedDiscounts", "appliedDiscounts", reader)
                }
                2 -> {
                    // Indices 2, 3, 5 and 6 all decode through the same double adapter; only the
                    // target local differs.
                    itemFullPrice = doubleAdapter.fromJson(reader)
                    if (itemFullPrice == null) throw Util.unexpectedNull("itemFullPrice", "itemFullPrice", reader)
                }
                3 -> {
                    itemSellPrice = doubleAdapter.fromJson(reader)
                    if (itemSellPrice == null) throw Util.unexpectedNull("itemSellPrice", "itemSellPrice", reader)
                }
                4 -> {
                    skuId = skuIdAdapter.fromJson(reader)
                    if (skuId == null) throw Util.unexpectedNull("skuId", "skuId", reader)
                }
                5 -> {
                    totalFullPrice = doubleAdapter.fromJson(reader)
                    if (totalFullPrice == null) throw Util.unexpectedNull("totalFullPrice", "totalFullPrice", reader)
                }
                6 -> {
                    totalSellPrice = doubleAdapter.fromJson(reader)
                    if (totalSellPrice == null) throw Util.unexpectedNull("totalSellPrice", "totalSellPrice", reader)
                }
            }
        }
        // The required-field checks come after the end of the object, so fields may appear in any
        // order.
        reader.endObject()
        // The first absent field in this sequence is the one reported.
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        if (appliedDiscounts == null) {
            throw Util.missingProperty("appliedDiscounts", "appliedDiscounts", reader)
        }
        if (itemFullPrice == null) {
            throw Util.missingProperty("itemFullPrice", "itemFullPrice", reader)
        }
        if (itemSellPrice == null) {
            throw Util.missingProperty("itemSellPrice", "itemSellPrice", reader)
        }
        if (skuId == null) {
            throw Util.missingProperty("skuId", "skuId", reader)
        }
        if (totalFullPrice == null) {
            throw Util.missingProperty("totalFullPrice", "totalFullPrice", reader)
        }
        if (totalSellPrice == null) {
            throw Util.missingProperty("totalSellPrice", "totalSellPrice", reader)
        }
        // Constructor arguments follow the same order as options.
        return CalculateCartResponse.Items(amount, appliedDiscounts, itemFullPrice, itemSellPrice, skuId, totalFullPrice, totalSellPrice)
    }

    /**
     * Mirrors fromJson. Each name is written before its value, and a value written without its
     * preceding name call makes the writer throw.
     */
    override fun toJson(writer: JsonWriter, value: CalculateCartResponse.Items?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("appliedDiscounts")
        appliedDiscountsAdapter.toJson(writer, value.appliedDiscounts)
        writer.name("itemFullPrice")
        doubleAdapter.toJson(writer, value.itemFullPrice)
        writer.name("itemSellPrice")
        doubleAdapter.toJson(writer, value.itemSellPrice)
        writer.name("skuId")
        skuIdAdapter.toJson(writer, value.skuId)
        writer.name("totalFullPrice")
        doubleAdapter.toJson(writer, value.totalFullPrice)
        writer.name("totalSellPrice")
        doubleAdapter.toJson(writer, value.totalSellPrice)
        writer.endObject()
    }
}
