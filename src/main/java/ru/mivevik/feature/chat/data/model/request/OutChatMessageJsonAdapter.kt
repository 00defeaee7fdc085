/*
 * Converts OutChatMessage to and from a JSON object that holds a single "content" array, handing
 * each element to the MessageContent adapter that Moshi supplies. fromJson matches names against
 * options, keeps the last "content" it sees and skips every other key. toJson writes exactly that
 * one key.
 */
package ru.mivevik.feature.chat.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ru.mivevik.feature.chat.domain.model.MessageContent

class OutChatMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutChatMessage>() {
  /**
   * selectName returns 0 for "content" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<List<MessageContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MessageContent::class.java), emptySet(), "content")

  override fun fromJson(reader: JsonReader): OutChatMessage {
    var content: List<MessageContent>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once. A missing key is caught after the loop by
        // missingProperty.
        0 -> content = contentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OutChatMessage(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: OutChatMessage?) {
    // Null input is rejected, so callers that need nullable output wrap this adapter with
    // nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OutChatMessage").append(')') }
}
