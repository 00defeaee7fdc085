/*
 * Reads and writes ErrorResponse as a JSON object by streaming over its three fields, all handled
 * by one shared nullable string adapter.
 */
package ru.mivevik.data.interceptor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  /**
   * selectName returns the index into this list, so cases 0, 1 and 2 in fromJson must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "detailMessage")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ErrorResponse {
    // Fields absent from the input stay null, and a repeated name keeps its last value:
    // {"code":"A","code":"B"} gives code "B".
    var code: String? = null
    var message: String? = null
    var detailMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        2 -> detailMessage = stringAdapter.fromJson(reader)
        -1 -> {
          // An unknown name is skipped together with its value so the loop can reach the next
          // field.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorResponse(
        code = code,
        message = message,
        detailMessage = detailMessage
    )
  }

  /**
   * A null object is rejected; fields are written in the fixed order code, message, detailMessage.
   */
  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("detailMessage")
    stringAdapter.toJson(writer, value.detailMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }
}
