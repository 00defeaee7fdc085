/*
 * Converts CalculateCartResponse to and from a JSON object with eight fields, all of which must be
 * present and non-null when reading. fromJson reads the object once. It matches each key against
 * options by index and sends the value to the adapter held for that field's type. Only after
 * endObject does it check that every field was seen, and then it builds the response. Nested lists
 * and the discount block go through whatever adapters the same Moshi instance resolves for those
 * types. toJson writes the fields back in a fixed order.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.Strings

class CalculateCartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalculateCartResponse>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson use those numbers. Reordering or inserting a name without renumbering the branches
     * would route values into the wrong fields.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("cartFullPrice", "cartTotalPrice", "deselectedCartItems", "selectedCartItems", "discountAmount", "discountDescriptions", "failed", "orderDiscountDto")

    /**
     * One primitive double adapter serves cartFullPrice, cartTotalPrice and discountAmount for
     * both reading and writing. The last argument only names the field in Moshi's lookup error
     * messages.
     */
    @JvmField val cartFullPriceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "cartFullPrice")

    /**
     * Shared by deselectedCartItems and selectedCartItems, since both are lists of Items.
     */
    @JvmField val deselectedCartItemsAdapter: JsonAdapter<List<CalculateCartResponse.Items>> = moshi.adapter(Types.newParameterizedType(List::class.java, CalculateCartResponse.Items::class.java), emptySet(), "deselectedCartItems")

    @JvmField val discountDescriptionsAdapter: JsonAdapter<List<CalculateCartResponse.DiscountDescriptions>> = moshi.adapter(Types.newParameterizedType(List::class.java, CalculateCartResponse.DiscountDescriptions::class.java), emptySet(), "discountDescriptions")

    @JvmField val failedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "failed")

    @JvmField val orderDiscountDtoAdapter: JsonAdapter<CalculateCartResponse.OrderDiscountDto> = moshi.adapter(CalculateCartResponse.OrderDiscountDto::class.java, emptySet(), "orderDiscountDto")

    override fun toString(): String = Strings.text(43, "GeneratedJsonAdapter(CalculateCartResponse)", "StringBuilder(capacity).…builderAction).toString()")

    /**
     * Keys may come in any order, a repeated key overwrites the earlier value, and unknown keys
     * are dropped. For example {"failed":true,"extra":1,...} sets failed through index 6 and
     * discards extra through the -1 branch.
     */
    override fun fromJson(reader: JsonReader): CalculateCartResponse {
        reader.beginObject()
        // Nullable locals mean "not seen yet", which is how the checks after the loop tell a
        // missing key from a present one.
        var cartFullPrice: Double? = null
        var cartTotalPrice: Double? = null
        var deselectedCartItems: List<CalculateCartResponse.Items>? = null
        var selectedCartItems: List<CalculateCartResponse.Items>? = null
        var discountAmount: Double? = null
        var discountDescriptions: List<CalculateCartResponse.DiscountDescriptions>? = null
        var failed: Boolean? = null
        var orderDiscountDto: CalculateCartResponse.OrderDiscountDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options. The name must be consumed
                    // before its value can be skipped, and skipValue discards the whole value even
                    // if it is nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartFullPrice = cartFullPriceAdapter.fromJson(reader)
                    // A null result from the adapter fails at once with the key and reader path,
                    // rather than waiting for the missing-property checks.
                    if (cartFullPrice == null) throw Util.unexpectedNull("cartFullPrice", "cartFullPrice", reader)
                }
                1 -> {
                    // Index 1 reuses the double adapter declared for cartFullPrice.
                    cartTotalPrice = cartFullPriceAdapter.fromJson(reader)
                    if (cartTotalPrice == null) throw Util.unexpectedNull("cartTotalPrice", "cartTotalPrice", reader)
                }
                2 -> {
                    deselectedCartItems = deselectedCartItemsAdapter.fromJson(reader)
                    if (deselectedCartItems == null) throw Util.unexpectedNull("deselectedCartItems", "deselectedCartItems", reader)
                }
                3 -> {
                    selectedCartItems = deselectedCartItemsAdapter.fromJson(reader)
                    if (selectedCartItems == null) throw Util.unexpectedNull("selectedCartItems", "selectedCartItems", reader)
                }
                4 -> {
                    discountAmount = cartFullPriceAdapter.fromJson(reader)
                    if (discountAmount == null) throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
                }
                5 -> {
                    discountDescriptions = discountDescriptionsAdapter.fromJson(reader)
                    if (discountDescriptions == null) throw Util.unexpectedNull("discountDescriptions", "discountDescriptions", reader)
                }
                6 -> {
                    failed = failedAdapter.fromJson(reader)
                    if (failed == null) throw Util.unexpectedNull("failed", "failed", reader)
                }
                7 -> {
                    orderDiscountDto = orderDiscountDtoAdapter.fromJson(reader)
                    if (orderDiscountDto == null) throw Util.unexpectedNull("orderDiscountDto", "orderDiscountDto", reader)
                }
            }
        }
        // Presence is checked only after the object is closed, so a required key may appear
        // anywhere in it.
        reader.endObject()
        // Each absent required field raises missingProperty. The checks run in declaration order,
        // so only the first missing field is reported.
        if (cartFullPrice == null) {
            throw Util.missingProperty("cartFullPrice", "cartFullPrice", reader)
        }
        if (cartTotalPrice == null) {
            throw Util.missingProperty("cartTotalPrice", "cartTotalPrice", reader)
        }
        if (deselectedCartItems == null) {
            throw Util.missingProperty("deselectedCartItems", "deselectedCartItems", reader)
        }
        if (selectedCartItems == null) {
            throw Util.missingProperty("selectedCartItems", "selectedCartItems", reader)
        }
        if (discountAmount == null) {
            throw Util.missingProperty("discountAmount", "discountAmount", reader)
        }
        if (discountDescriptions == null) {
            throw Util.missingProperty("discountDescriptions", "discountDescriptions", reader)
        }
        if (failed == null) {
            throw Util.missingProperty("failed", "failed", reader)
        }
        if (orderDiscountDto == null) {
            throw Util.missingProperty("orderDiscountDto", "orderDiscountDto", reader)
        }
        // Every local is smart-cast to non-null after the checks above and is passed in the
        // constructor's parameter order.
        return CalculateCartResponse(cartFullPrice, cartTotalPrice, deselectedCartItems, selectedCartItems, discountAmount, discountDescriptions, failed, orderDiscountDto)
    }

    /**
     * Writes every field unconditionally, in the same order as options, and refuses a null
     * response instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CalculateCartResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartFullPrice")
        // JsonWriter rejects NaN and infinite doubles unless it is lenient, so such a price fails
        // while writing.
        cartFullPriceAdapter.toJson(writer, value.cartFullPrice)
        writer.name("cartTotalPrice")
        cartFullPriceAdapter.toJson(writer, value.cartTotalPrice)
        writer.name("deselectedCartItems")
        deselectedCartItemsAdapter.toJson(writer, value.deselectedCartItems)
        writer.name("selectedCartItems")
        deselectedCartItemsAdapter.toJson(writer, value.selectedCartItems)
        writer.name("discountAmount")
        cartFullPriceAdapter.toJson(writer, value.discountAmount)
        writer.name("discountDescriptions")
        discountDescriptionsAdapter.toJson(writer, value.discountDescriptions)
        writer.name("failed")
        failedAdapter.toJson(writer, value.failed)
        writer.name("orderDiscountDto")
        orderDiscountDtoAdapter.toJson(writer, value.orderDiscountDto)
        writer.endObject()
    }
}
