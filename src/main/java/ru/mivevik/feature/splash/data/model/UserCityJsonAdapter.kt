/*
 * Converts UserCity to and from a JSON object with id and name keys. fromJson reads the keys in
 * any order into nullable locals and skips unknown ones. It throws when either value is null or
 * absent. toJson writes id, then name.
 */
package ru.mivevik.feature.splash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class UserCityJsonAdapter(moshi: Moshi) : JsonAdapter<UserCity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Moshi's Int adapter reads the number as an int, so a fractional id such as 1.5, or one above
   * Int.MAX_VALUE such as 3000000000, fails instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("UserCity").append(')') }

  override fun fromJson(reader: JsonReader): UserCity {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The when has no else branch because selectName returns only 0, 1 or -1 for these two
        // options.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserCity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
