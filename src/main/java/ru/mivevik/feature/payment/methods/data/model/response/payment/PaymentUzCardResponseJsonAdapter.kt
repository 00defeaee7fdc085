/*
 * Reads and writes PaymentUzCardResponse JSON for Moshi. fromJson collects the fields into
 * nullable locals while it scans names against the options table, then builds the response after
 * endObject, so field order in the input does not matter. paymentId and url are required: an
 * explicit null fails during the read via unexpectedNull, and an absent field fails after the loop
 * via missingProperty. status may be null or missing.
 */
package ru.mivevik.feature.payment.methods.data.model.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import payment.PaymentStatus
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PaymentUzCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentUzCardResponse>() {
  private val options: Options = Options.of("paymentId", "status", "url")

  /**
   * Shared by paymentId and url; a JSON null comes back as null, which the callers turn into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "paymentId")

  private val nullableStatusAdapter: JsonAdapter<PaymentStatus?> =
      moshi.adapter(PaymentStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): PaymentUzCardResponse {
    reader.beginObject()
    var paymentId: String? = null
    var status: PaymentStatus? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId",
            "paymentId", reader)
        1 -> status = nullableStatusAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"paymentId":"p1","status":null} throws missingProperty for url, while
    // {"paymentId":"p1","url":"u"} yields a response with a null status.
    return PaymentUzCardResponse(
        paymentId = paymentId ?: throw missingProperty("paymentId", "paymentId", reader),
        status = status,
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentUzCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    stringAdapter.toJson(writer, value_.paymentId)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentUzCardResponse").append(')')
    }
}
