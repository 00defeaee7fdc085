/*
 * Reads and writes ManualDeliveryResponse as a JSON object with the keys date and periods, using a
 * primitive long adapter and a string list adapter. Keys may come in any order, and unknown ones
 * are skipped. The response is built only once the object is closed.
 */
package ru.mivevik.feature.delivery.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ManualDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ManualDeliveryResponse>() {
  /**
   * Order matters here: index 0 selects date and index 1 selects periods in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "periods")

  private val dateAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val periodsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "periods")

  public override fun fromJson(reader: JsonReader): ManualDeliveryResponse {
    var date: Long? = null
    var periods: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null date or periods value throws at once, and the error names both the property and
        // its JSON key.
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> periods = periodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
            "periods", reader)
        -1 -> {

          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, which throws missingProperty here. An empty periods
    // array is accepted.
    return ManualDeliveryResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        periods = periods ?: throw Util.missingProperty("periods", "periods", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ManualDeliveryResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("periods")
    periodsAdapter.toJson(writer, value_.periods)
    writer.endObject()
  }

  /**
   * 44 matches the output length: 21 for the prefix, 22 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ManualDeliveryResponse").append(')') }
}
