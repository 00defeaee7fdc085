/*
 * Maps CalculateCartResponse.DiscountDescriptions to a two-field JSON object holding a double
 * amount and a string description, both required and non-null. Reading accepts the keys in any
 * order, skips unknown ones and checks for absent fields only after the object ends. Writing emits
 * both fields in the order listed in options.
 */
package ru.mivevik.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.Strings

class CalculateCartResponse_DiscountDescriptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CalculateCartResponse.DiscountDescriptions>() {
    /**
     * Branch 0 of fromJson reads discountAmount and branch 1 reads discountDescription, following
     * this order.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("discountAmount", "discountDescription")

    @JvmField val discountAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "discountAmount")

    @JvmField val discountDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "discountDescription")

    override fun toString(): String = Strings.text(64, "GeneratedJsonAdapter(CalculateCartResponse.DiscountDescriptions)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): CalculateCartResponse.DiscountDescriptions {
        reader.beginObject()
        var discountAmount: Double? = null
        var discountDescription: String? = null
        // Keys may arrive in either order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discountAmount = discountAmountAdapter.fromJson(reader)
                    if (discountAmount == null) throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
                }
                1 -> {
                    discountDescription = discountDescriptionAdapter.fromJson(reader)
                    if (discountDescription == null) throw Util.unexpectedNull("discountDescription", "discountDescription", reader)
                }
            }
        }
        reader.endObject()
        if (discountAmount == null) {
            throw Util.missingProperty("discountAmount", "discountAmount", reader)
        }
        // For example, {"discountAmount":5.0} gets past the first check with discountDescription
        // still null and throws here.
        if (discountDescription == null) {
            throw Util.missingProperty("discountDescription", "discountDescription", reader)
        }
        return CalculateCartResponse.DiscountDescriptions(discountAmount, discountDescription)
    }

    /**
     * Null input throws rather than writing JSON null. Callers that need to write null must use
     * the wrapped adapter the message names.
     */
    override fun toJson(writer: JsonWriter, value: CalculateCartResponse.DiscountDescriptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountAmount")
        discountAmountAdapter.toJson(writer, value.discountAmount)
        writer.name("discountDescription")
        discountDescriptionAdapter.toJson(writer, value.discountDescription)
        writer.endObject()
    }
}
