/*
 * Reads and writes ApiConfig as a JSON object with a single services key. The nested object is
 * delegated to a Services adapter, which is fetched from the Moshi instance at construction.
 * Unknown keys are skipped, and a missing or null services value ends the read with an exception.
 */
package ru.mivevik.api.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApiConfig>() {
  val options: JsonReader.Options = JsonReader.Options.of("services")

  val servicesAdapter: JsonAdapter<ApiConfig.Services> = moshi.adapter(ApiConfig.Services::class.java,
      emptySet(), "services")

  override fun fromJson(reader: JsonReader): ApiConfig? {
    reader.beginObject()
    var services: ApiConfig.Services? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once; a repeated services key lets the later object win.
        0 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services", "services", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // services can still be null here only when the key never appeared, as in {}, and then
    // missingProperty throws.
    return ApiConfig(
      services = services ?: throw Util.missingProperty("services", "services", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.endObject()
  }

  /**
   * 31 is the exact label length: 20 + 1 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter").append('(').append("ApiConfig").append(')')}
}
