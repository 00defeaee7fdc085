/*
 * Reads and writes MessageAmountResponse, an object whose required "data" field is handed to the
 * MessageAmountResponseData adapter that Moshi resolves. So {"data":{"count":3},"x":1} parses to
 * data.count 3, with "x" skipped. An explicit null or a missing "data" raises Moshi's JSON errors
 * instead of producing a partial object.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MessageAmountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageAmountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "data",
  )

  /**
   * Looked up once at construction and reused for every nested read and write.
   */
  private val dataAdapter: JsonAdapter<MessageAmountResponseData> =
      moshi.adapter(MessageAmountResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): MessageAmountResponse {
    var data_: MessageAmountResponseData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return MessageAmountResponse(
        data = data_ ?: throw missingProperty("data_", "data", reader),
    )
  }

  /**
   * Writing null throws; callers must wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: MessageAmountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MessageAmountResponse").append(')')
    }
}
