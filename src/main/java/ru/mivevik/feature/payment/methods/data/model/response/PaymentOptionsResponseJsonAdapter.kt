/*
 * Reads and writes the payment options envelope. The "options" list is required and becomes
 * paymentMethods, while "promotions" may be absent or null. fromJson hands each list to a list
 * adapter obtained from Moshi, so every element goes through Moshi's adapter for its element type.
 * toJson writes both keys in a fixed order.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentOptionsResponse>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("options", "promotions")

    /**
     * The list type is built with Types.newParameterizedType because a plain class token would
     * lose the element type.
     */
    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethodResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethodResponse::class.java),
        emptySet(),
        "paymentMethods",
    )
    private val promotionsAdapter: JsonAdapter<List<Promotion>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Promotion::class.java),
        emptySet(),
        "promotions",
    )

    override fun fromJson(reader: JsonReader): PaymentOptionsResponse {
        var paymentMethods: List<PaymentMethodResponse>? = null
        var promotions: List<Promotion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name both the property "paymentMethods" and the JSON key "options".
                // {"options": null} fails here, while {} fails at the missing-property check after
                // the loop.
                0 -> paymentMethods = paymentMethodsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentMethods",
                        "options",
                        reader,
                    )
                1 -> promotions = promotionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PaymentOptionsResponse(
            paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "options", reader),
            promotions = promotions,
        )
    }
    /**
     * A null envelope throws. Both keys are always named, including promotions when it is null.
     */
    override fun toJson(writer: JsonWriter, response: PaymentOptionsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        paymentMethodsAdapter.toJson(writer, response.paymentMethods)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, response.promotions)
        writer.endObject()
    }
    /**
     * Capacity 44 matches the length of the label.
     */
    override fun toString() = buildString(44) { append("GeneratedJsonAdapter(PaymentOptionsResponse)") }
}
