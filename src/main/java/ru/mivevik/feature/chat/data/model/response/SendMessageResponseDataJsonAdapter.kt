/*
 * Reads and writes SendMessageResponseData as a JSON object with a required "identifier" string
 * and a required "msgIds" array of strings. fromJson collects both into locals in whatever order
 * they arrive and discards unknown names with their values. It builds the object after endObject.
 * toJson always writes identifier first, then msgIds.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SendMessageResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMessageResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "identifier",
    "msgIds",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "identifier",
  )

  /**
   * Built from List<String>, so Moshi returns a list adapter that reads each element with its
   * String adapter.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "msgIds")

  override fun fromJson(reader: JsonReader): SendMessageResponseData {
    var identifier: String? = null
    var msgIds: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, as in "identifier": null, throws at once instead of leaving the
        // local null.
        0 ->
          identifier = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("identifier", "identifier", reader)

        1 ->
          msgIds = listAdapter.fromJson(reader) ?: throw unexpectedNull("msgIds", "msgIds", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Checked after the loop, so field order does not matter. For example, {"msgIds":[]} alone
    // fails on identifier.
    return SendMessageResponseData(
        identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
        msgIds = msgIds ?: throw missingProperty("msgIds", "msgIds", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendMessageResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("msgIds")
    listAdapter.toJson(writer, value_.msgIds)
    writer.endObject()
  }

  /**
   * Capacity 45 is 21 + 23 + 1, the length of the result.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SendMessageResponseData").append(')')
    }
}
