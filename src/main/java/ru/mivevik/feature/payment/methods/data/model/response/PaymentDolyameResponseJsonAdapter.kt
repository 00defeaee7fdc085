/*
 * Converts the two-field payment response between JSON and PaymentDolyameResponse, where
 * "paymentId" and "url" are both required strings. fromJson collects values into locals while
 * walking the object and builds the response only after endObject. toJson writes both keys in a
 * fixed order.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentDolyameResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDolyameResponse>() {
    /**
     * selectName returns the position in this list, so index 0 must stay "paymentId" and index 1
     * must stay "url" to match the branches in fromJson.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("paymentId", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentId",
    )

    override fun fromJson(reader: JsonReader): PaymentDolyameResponse {
        var paymentId: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value are skipped. A repeated key
            // overwrites the earlier value, so {"url":"a","url":"b"} keeps "b".
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while an absent key is caught after
                // endObject instead.
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId",
                    "paymentId",
                    reader,
                )
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader,
                )
            }
        }
        reader.endObject()
        return PaymentDolyameResponse(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }
    override fun toJson(writer: JsonWriter, response: PaymentDolyameResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, response.paymentId)
        writer.name("url")
        stringAdapter.toJson(writer, response.url)
        writer.endObject()
    }
    /**
     * The builder capacity of 44 equals the length of the label.
     */
    override fun toString() = buildString(44) { append("GeneratedJsonAdapter(PaymentDolyameResponse)") }
}
