/*
 * Converts CreateChatData to and from a JSON object with required "chat" and "new" keys. fromJson
 * reads the keys in any order through options and skips unknown names. It throws unexpectedNull
 * for an explicit null and missingProperty for an absent key. toJson writes chat, then new.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.mivevik.feature.chat.domain.model.Chat

class CreateChatDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateChatData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chat", "new")

  private val chatAdapter: JsonAdapter<Chat> = moshi.adapter(Chat::class.java, emptySet(),
      "chat")

  /**
   * Uses the primitive boolean adapter, so the value must be a JSON true or false.
   */
  private val isNewAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "new")

  override fun fromJson(reader: JsonReader): CreateChatData {
    var chat: Chat? = null
    // Boxed and nullable so that null can mean the key has not been seen yet.
    var isNew: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chat = chatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chat", "chat", reader)
        1 -> isNew = isNewAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("new", "new", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are checked only after endObject, so the order of keys in the input does not
    // matter.
    return CreateChatData(
        chat = chat ?: throw Util.missingProperty("chat", "chat", reader),
        new = isNew ?: throw Util.missingProperty("new", "new", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: CreateChatData?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat")
    chatAdapter.toJson(writer, value_.chat)
    writer.name("new")
    isNewAdapter.toJson(writer, value_.new)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CreateChatData").append(')') }
}
