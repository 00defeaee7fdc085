/*
 * Reads and writes UserCityResponse as a JSON object whose payload key holds a UserCity. It hands
 * the nested object to Moshi's adapter for UserCity, so the nested parsing rules and errors come
 * from there. This adapter only checks that payload is present and not null.
 */
package ru.mivevik.feature.splash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class UserCityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserCityResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * The adapter is looked up once per instance of this class and reused on every call.
   */
  private val cityAdapter: JsonAdapter<UserCity> = moshi.adapter(UserCity::class.java,
      emptySet(), "city")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(")
      .append("UserCityResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserCityResponse {
    var city: UserCity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> city = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "payload",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without payload, such as {"status":"ok"}, skips status and then throws here.
    return UserCityResponse(
        city = city ?: throw Util.missingProperty("city", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserCityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    cityAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
