/*
 * Serializes ConfirmCydatoRequestBody as a JSON object with "installmentPlanId" and "orderId",
 * both required. On read, each recognized key is decoded with its own adapter, and null values are
 * rejected at once. After the object closes, any key never seen raises a missing-property error,
 * so a body is only built when both values arrived.
 */
package ru.mivevik.feature.payment.methods.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmCydatoRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmCydatoRequestBody>() {

    val options = JsonReader.Options.of("installmentPlanId", "orderId")
    val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "installmentPlanId")
    /**
     * Primitive long adapter, since orderId cannot be null.
     */
    val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, setOf(), "orderId")

    override fun fromJson(reader: JsonReader): ConfirmCydatoRequestBody {
        var installmentPlanId: String? = null
        var orderId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> installmentPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "installmentPlanId", "installmentPlanId", reader
                )

                1 -> orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId", "orderId", reader
                )

                -1 -> {
                    // Keys outside the options list are skipped, name and value together, so the
                    // loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so if both keys are missing, the installmentPlanId
        // error is the one thrown.
        return ConfirmCydatoRequestBody(
            installmentPlanId ?: throw Util.missingProperty("installmentPlanId", "installmentPlanId", reader), orderId
                ?: throw Util.missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmCydatoRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("installmentPlanId")
        stringAdapter.toJson(writer, value_.installmentPlanId)
        writer.name("orderId")
        longAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 equals 21 + 24 + 1 characters.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("ConfirmCydatoRequestBody").append(')')
        }
    }
}
