/*
 * Reads and writes MessagesResponse as a JSON object with required "status" and "data" fields,
 * where "data" is a list of ChatMessage. fromJson fills two locals in whatever order the fields
 * arrive and skips unknown names. Once endObject has run, it checks that both locals were set.
 * toJson writes status, then data.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.mivevik.feature.chat.domain.model.ChatMessage

class MessagesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessagesResponse>() {
  /**
   * The order of names sets the indices selectName returns: 0 for "status", 1 for "data".
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "status",
    "data",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "status",
  )

  /**
   * The parameterized List<ChatMessage> type makes Moshi supply a collection adapter that reads
   * each element with ChatMessage's adapter. An empty array gives an empty list.
   */
  private val listAdapter: JsonAdapter<List<ChatMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessage::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): MessagesResponse {
    var status: String? = null
    var data_: List<ChatMessage>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)

        1 ->
          data_ = listAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If both fields are absent, the missing "status" is reported, because it is checked first.
    return MessagesResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessagesResponse").append(')')
    }
}
