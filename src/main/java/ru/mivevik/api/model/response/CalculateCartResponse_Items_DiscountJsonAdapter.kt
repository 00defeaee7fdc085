/*
 * Converts an item-level discount, CalculateCartResponse.Items.Discount, between JSON and the
 * model: two required strings and one required double. A single string adapter is shared by
 * appliedDiscount and discountText in both directions. Unknown keys are skipped, null results fail
 * immediately, and absent keys fail once the whole object has been read.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.Strings

class CalculateCartResponse_Items_DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<CalculateCartResponse.Items.Discount>() {
    /**
     * Index 0 is appliedDiscount, 1 is discountAmount and 2 is discountText; the when branches in
     * fromJson use these numbers.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("appliedDiscount", "discountAmount", "discountText")

    /**
     * Also decodes and encodes discountText, since both fields are strings.
     */
    @JvmField val appliedDiscountAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appliedDiscount")

    @JvmField val discountAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "discountAmount")

    override fun toString(): String = Strings.text(58, "GeneratedJsonAdapter(CalculateCartResponse.Items.Discount)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): CalculateCartResponse.Items.Discount {
        reader.beginObject()
        var appliedDiscount: String? = null
        var discountAmount: Double? = null
        var discountText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appliedDiscount = appliedDiscountAdapter.fromJson(reader)
                    if (appliedDiscount == null) throw Util.unexpectedNull("appliedDiscount", "appliedDiscount", reader)
                }
                1 -> {
                    discountAmount = discountAmountAdapter.fromJson(reader)
                    if (discountAmount == null) throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
                }
                2 -> {
                    // discountText goes through the string adapter named for appliedDiscount.
                    discountText = appliedDiscountAdapter.fromJson(reader)
                    if (discountText == null) throw Util.unexpectedNull("discountText", "discountText", reader)
                }
            }
        }
        reader.endObject()
        if (appliedDiscount == null) {
            throw Util.missingProperty("appliedDiscount", "appliedDiscount", reader)
        }
        if (discountAmount == null) {
            throw Util.missingProperty("discountAmount", "discountAmount", reader)
        }
        // For example, {"appliedDiscount":"a","discountAmount":1.0} passes the first two checks
        // and throws here.
        if (discountText == null) {
            throw Util.missingProperty("discountText", "discountText", reader)
        }
        return CalculateCartResponse.Items.Discount(appliedDiscount, discountAmount, discountText)
    }

    /**
     * Writes all three fields in options order, with both strings going through the shared
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: CalculateCartResponse.Items.Discount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appliedDiscount")
        appliedDiscountAdapter.toJson(writer, value.appliedDiscount)
        writer.name("discountAmount")
        discountAmountAdapter.toJson(writer, value.discountAmount)
        writer.name("discountText")
        appliedDiscountAdapter.toJson(writer, value.discountText)
        writer.endObject()
    }
}
