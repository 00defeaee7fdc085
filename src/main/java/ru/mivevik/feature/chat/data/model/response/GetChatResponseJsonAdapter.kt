/*
 * Converts GetChatResponse to and from JSON, mapping the "data" key to the chat property and also
 * requiring "status". fromJson walks the object's keys through options, skips unknown ones and
 * fails on a null or missing value. toJson writes "status", then the chat under "data".
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.mivevik.feature.chat.domain.model.Chat

class GetChatResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * The name "chat" passed here is the property name, while the JSON key read and written is
   * "data".
   */
  private val chatAdapter: JsonAdapter<Chat> = moshi.adapter(Chat::class.java, emptySet(),
      "chat")

  override fun fromJson(reader: JsonReader): GetChatResponse {
    var status: String? = null
    var chat: Chat? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        // Errors name the property chat and the JSON key data, so a parse failure points at "data"
        // in the payload.
        1 -> chat = chatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chat", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetChatResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        chat = chat ?: throw Util.missingProperty("chat", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: GetChatResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("data")
    // Writing under "data" keeps the output of toJson readable by fromJson.
    chatAdapter.toJson(writer, value_.chat)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetChatResponse").append(')') }
}
