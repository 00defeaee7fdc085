/*
 * Converts StateDetails to and from JSON objects for Moshi. fromJson walks the object's names,
 * matches each against the options table by index and hands the values to a shared nullable string
 * adapter; toJson writes both fields back in a fixed order. Both properties are optional, so a
 * missing or null field just leaves null.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StateDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StateDetails>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is shortDescription and 1 is
   * longDescription.
   */
  private val options: Options = Options.of("shortDescription", "longDescription")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "shortDescription")

  override fun fromJson(reader: JsonReader): StateDetails {
    reader.beginObject()
    var shortDescription: String? = null
    var longDescription: String? = null
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shortDescription = nullableStringAdapter.fromJson(reader)
        1 -> longDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StateDetails(
        shortDescription = shortDescription,
        longDescription = longDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: StateDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("longDescription")
    nullableStringAdapter.toJson(writer, value_.longDescription)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StateDetails").append(')')
    }
}
