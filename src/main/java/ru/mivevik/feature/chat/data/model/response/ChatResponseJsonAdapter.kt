/*
 * Maps ChatResponse to a JSON object with "status" and "data", where only status is mandatory.
 * fromJson loops over the keys through options, skips unknown ones and lets a later duplicate
 * overwrite an earlier one. After endObject it fails if status never arrived. toJson writes both
 * keys, status first.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ru.mivevik.feature.chat.domain.model.Chat

class ChatResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Declared nullable, so the list adapter's result is kept even when it is null.
   */
  private val dataAdapter: JsonAdapter<List<Chat>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Chat::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): ChatResponse {
    var status: String? = null
    var data: List<Chat>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null status fails immediately instead of being treated as missing.
        0 -> status = statusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        // There is no null check here, so "data": null and a missing "data" both leave data as
        // null.
        1 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: ChatResponse?) {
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

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatResponse").append(')') }
}
