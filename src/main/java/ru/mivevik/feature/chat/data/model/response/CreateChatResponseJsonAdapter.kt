/*
 * Reads and writes CreateChatResponse as a JSON object with required "status" and "data" keys,
 * passing the nested object to the CreateChatData adapter obtained from Moshi. fromJson collects
 * both values while skipping unknown keys, then builds the response only if both were found.
 * toJson writes status, then data.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateChatResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val dataAdapter: JsonAdapter<CreateChatData> =
      moshi.adapter(CreateChatData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CreateChatResponse {
    var status: String? = null
    var data: CreateChatData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null status is an error here. A missing status is detected after the loop.
        0 -> status = statusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        // Errors for this field cite the property as "data_" and the JSON key as "data".
        1 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty throws with the reader's path, so input lacking either key never yields a
    // partial object.
    return CreateChatResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: CreateChatResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreateChatResponse").append(')') }
}
