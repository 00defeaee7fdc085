/*
 * Reads and writes PaymentIdResponse as a JSON object with the keys "paymentId" and "url", mapping
 * "url" to the orderLink property. fromJson walks the object key by key and dispatches on the
 * index that selectName returns for the options list. toJson emits both keys in a fixed order.
 */
package ru.mivevik.feature.payment.methods.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentIdResponse>() {

    val options = JsonReader.Options.of("paymentId", "url")
    val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, setOf(), "paymentId")
    val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "orderLink")

    override fun fromJson(reader: JsonReader): PaymentIdResponse {
        var paymentId: Long? = null
        // Holds the "url" value that becomes orderLink; a key absent from the JSON leaves its
        // property null, with no error.
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = longAdapter.fromJson(reader)
                1 -> orderId = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentIdResponse(paymentId, orderId)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentIdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentId")
        longAdapter.toJson(writer, value_.paymentId)
        writer.name("url")
        stringAdapter.toJson(writer, value_.orderLink)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact length of the built text: 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("PaymentIdResponse").append(')')
        }
    }
}
