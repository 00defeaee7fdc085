/*
 * Converts CheckCydatoPaymentRequestBody to and from a JSON object with a single "paymentId" key.
 * Unknown keys are skipped on read, and toJson always writes the one key.
 */
package ru.mivevik.feature.payment.methods.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckCydatoPaymentRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckCydatoPaymentRequestBody>() {

    val options = JsonReader.Options.of("paymentId")
    /**
     * Requests the adapter for primitive long, matching the non-nullable paymentId property.
     */
    val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, setOf(), "paymentId")

    override fun fromJson(reader: JsonReader): CheckCydatoPaymentRequestBody {
        var paymentId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the adapter for paymentId is rejected here, so the error names both
                // the property and its JSON key.
                0 -> paymentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId", "paymentId", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves paymentId null, which raises a missing-property error
        // instead of building a body.
        return CheckCydatoPaymentRequestBody(paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CheckCydatoPaymentRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        longAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 equals 21 + 29 + 1 characters of the built text.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("CheckCydatoPaymentRequestBody").append(')')
        }
    }
}
