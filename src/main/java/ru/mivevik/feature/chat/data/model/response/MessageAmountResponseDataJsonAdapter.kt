/*
 * Reads and writes MessageAmountResponseData as a JSON object with one required integer "count"
 * field. fromJson matches each name against the options table and keeps count in a local. It
 * builds the result only after endObject has consumed the whole object. toJson writes the same
 * single field back.
 */
package ru.mivevik.feature.chat.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MessageAmountResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageAmountResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "count",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.java,
    emptySet(),
    "count",
  )

  override fun fromJson(reader: JsonReader): MessageAmountResponseData {
    var count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "count" and -1 for any other name. A repeated "count" overwrites
      // the local, so the last value wins.
      when (reader.selectName(options)) {
        0 ->
          count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing "count" fails here instead of defaulting to zero.
    return MessageAmountResponseData(
        count = count ?: throw missingProperty("count", "count", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageAmountResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 + 25 + 1, the length of the result.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MessageAmountResponseData").append(')')
    }
}
