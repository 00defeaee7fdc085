/*
 * Converts PaymentCheckoutResponse to and from JSON. fromJson stores each known key in a nullable
 * local through its child adapter and skips unknown keys. It builds the response after endObject,
 * where only url is required; status and paymentId stay null when they are absent or null. toJson
 * writes status, paymentId and url in that order.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import payment.PaymentStatus
import com.squareup.moshi.internal.Util

class PaymentCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCheckoutResponse>() {

    /**
     * The order sets the indices selectName returns: status 0, paymentId 1, url 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "paymentId",
        "url"
    )

    /**
     * Moshi supplies whatever adapter it has registered for PaymentStatus, so decoding failures
     * for status come from that adapter.
     */
    private val statusAdapter: JsonAdapter<PaymentStatus?> = moshi.adapter(
        PaymentStatus::class.java,
        kotlin.collections.emptySet(),
        "status"
    )

    private val paymentIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "paymentId"
    )

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "url"
    )

    override fun fromJson(reader: JsonReader): PaymentCheckoutResponse {
        reader.beginObject()
        var status: PaymentStatus? = null
        var paymentId: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                }
                1 -> {
                    paymentId = paymentIdAdapter.fromJson(reader)
                }
                2 -> {
                    // url is the only field here whose JSON null fails the read.
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"u"} yields a response with status and paymentId null, while
        // {"status":null} alone fails with missingProperty for url.
        return PaymentCheckoutResponse(
            status = status,
            paymentId = paymentId,
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentCheckoutResponse?) {
        // Null input is refused instead of being written as JSON null.
        value ?: throw NullPointerException(
            """value_ was null! Wrap in .nullSafe() to write nullable values."""
        )
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("paymentId")
        paymentIdAdapter.toJson(writer, value.paymentId)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PaymentCheckoutResponse")
        append(')')
    }
}
