/*
 * Reads and writes SendMessageResponse, an object whose required "data" field goes through the
 * SendMessageResponseData adapter that Moshi supplies. Other top-level names are skipped, so
 * {"data":{"identifier":"a","msgIds":[]},"status":"ok"} parses with "status" ignored.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SendMessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "data",
  )

  private val dataAdapter: JsonAdapter<SendMessageResponseData> =
      moshi.adapter(SendMessageResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SendMessageResponse {
    var data_: SendMessageResponseData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "data" key is parsed each time, and the last one wins.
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

    return SendMessageResponse(
        data = data_ ?: throw missingProperty("data_", "data", reader),
    )
  }

  /**
   * Throws on null instead of writing a JSON null; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: SendMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 + 19 + 1, the length of the result.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendMessageResponse").append(')')
    }
}
