/*
 * Converts AckBody to and from a JSON object whose only recognised key is msgIds, handing the list
 * itself to a List<String> adapter obtained from Moshi. Reading keeps the last msgIds value seen,
 * skips any other key, and fails if msgIds is null or absent; writing emits just that one key.
 */
package com.caltetix.android.chat.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AckBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AckBody>() {
  /**
   * selectName returns 0 for msgIds and -1 for any other name.
   */
  private val options: Options = Options.of("msgIds")

  /**
   * A parameterized type is needed because List::class.java alone would lose the String element
   * type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "msgIds")

  /**
   * Capacity 29 is the exact length: 21 characters of prefix, 7 for AckBody and 1 closing paren.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AckBody").append(')') }

  override fun fromJson(reader: JsonReader): AckBody? {
    var msgIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> msgIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgIds",
            "msgIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.promoteNameToValue()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AckBody(
        msgIds = msgIds ?: throw Util.missingProperty("msgIds", "msgIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AckBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msgIds")
    listOfStringAdapter.toJson(writer, value.msgIds)
    writer.endObject()
  }
}
