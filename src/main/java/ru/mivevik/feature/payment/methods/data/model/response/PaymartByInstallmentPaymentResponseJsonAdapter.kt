/*
 * Converts PaymartByInstallmentPaymentResponse to and from JSON with one child adapter per
 * property. fromJson keeps each known key in a nullable local and skips unknown keys. After
 * endObject it requires paymentId and amount, while url may stay null or be absent. toJson writes
 * paymentId, url and amount in that order.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymartByInstallmentPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymartByInstallmentPaymentResponse>() {

    /**
     * selectName returns the index in this list, which matches branches 0 to 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentId",
        "url",
        "amount"
    )

    private val paymentIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "paymentId"
    )

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "url"
    )

    /**
     * amount is read as an int, so a value such as 10.5, which an Int cannot hold exactly, fails
     * the read.
     */
    private val amountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        kotlin.collections.emptySet(),
        "amount"
    )

    override fun fromJson(reader: JsonReader): PaymartByInstallmentPaymentResponse {
        reader.beginObject()
        var paymentId: String? = null
        var url: String? = null
        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentId = paymentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentId",
                        "paymentId",
                        reader
                    )
                }
                1 -> {
                    // There is no null check here: a JSON null and a missing key both leave url
                    // null.
                    url = urlAdapter.fromJson(reader)
                }
                2 -> {
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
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
        // paymentId and amount are checked only here, after the whole object has been read, so a
        // missing key reports missingProperty rather than unexpectedNull.
        return PaymartByInstallmentPaymentResponse(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            url = url,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymartByInstallmentPaymentResponse?) {
        // Null input throws instead of being written as JSON null; wrap the adapter with nullSafe
        // to allow it.
        value ?: throw NullPointerException(
            """value_ was null! Wrap in .nullSafe() to write nullable values."""
        )
        writer.beginObject()
        writer.name("paymentId")
        paymentIdAdapter.toJson(writer, value.paymentId)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("PaymartByInstallmentPaymentResponse")
        append(')')
    }
}
