/*
 * Converts CydatoConfirmationResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object key by key and uses options to map each known key to an index. It
 * decodes the value with the matching child adapter and keeps it in a local. Required fields are
 * checked only after endObject, so key order does not matter. toJson writes all five keys in a
 * fixed order through the same child adapters. The child adapters are fetched once from the Moshi
 * instance in the constructor and reused by every call.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CydatoConfirmationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CydatoConfirmationResponse>() {

    /**
     * The position of each name is the index selectName returns, so branches 0 to 4 below must
     * follow this order; reordering the strings without the branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "amount",
        "errorText",
        "paymentId",
        "status"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "url"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        kotlin.collections.emptySet(),
        "amount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "errorText"
    )

    override fun fromJson(reader: JsonReader): CydatoConfirmationResponse {
        reader.beginObject()
        var url: String? = null
        var amount: Double? = null
        var errorText: String? = null
        var paymentId: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null fails here, and a key that is absent fails
                    // later at construction, so both cases are rejected for url, amount and
                    // paymentId.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
                1 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )
                }
                2 -> {
                    errorText = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentId",
                        "paymentId",
                        reader
                    )
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested content
                    // included, so extra fields in the reply do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value: url "a" followed by url "b" gives "b".
        return CydatoConfirmationResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            errorText = errorText,
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: CydatoConfirmationResponse?) {
        value ?: throw NullPointerException(
            """value_ was null! Wrap in .nullSafe() to write nullable values."""
        )
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value.errorText)
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("CydatoConfirmationResponse")
        append(')')
    }
}
