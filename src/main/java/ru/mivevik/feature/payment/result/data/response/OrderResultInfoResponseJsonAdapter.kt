/*
 * Reads and writes the outer JSON envelope of an order result, whose only recognised key is
 * "payload". Parsing hands that value to the payload adapter and skips every other key. It fails
 * if payload is null or absent. Writing emits a one-key object.
 */
package ru.mivevik.feature.payment.result.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class OrderResultInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderResultInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<OrderResultInfoPayload> =
      moshi.adapter(OrderResultInfoPayload::class.java, emptySet(), "payload")

  override fun fromJson(reader: `JsonReader`): OrderResultInfoResponse {
    var payload: OrderResultInfoPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicated payload key is parsed in full each time, and the later object replaces the
        // earlier one.
        0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResultInfoResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: `JsonWriter`, value: OrderResultInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  /**
   * Capacity 45 equals the label length: 21 characters of prefix, 23 of type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OrderResultInfoResponse").append(')') }
}
