/*
 * Reads and writes VerificationDTO as a one-key JSON object such as {"code": 1234}. fromJson
 * requires code to be present and non-null and skips any other key, and toJson emits code alone.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerificationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ru.mivevik.auth.data.model.VerificationDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  /**
   * Reading goes through this Int adapter, so the value must parse as an Int.
   */
  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): ru.mivevik.auth.data.model.VerificationDTO? {
    var code: kotlin.Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Since options holds one name, only 0 or -1 can come back; a duplicate "code" overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // ru.mivevik.auth.data.model.VerificationDTO.code was annotated with
          // @Json(name = "code") but the value was null.
          code = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} throws missingProperty here, while {"code":null} has already thrown unexpectedNull in the
    // loop.
    return VerificationDTO(
        code = code ?:
            throw Util.missingProperty("code", "code", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value: ru.mivevik.auth.data.model.VerificationDTO?) {
    if (value == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  /**
   * 37 = 21 for "GeneratedJsonAdapter(" + 15 for "VerificationDTO" + 1 for ")".
   */
  override fun toString(): kotlin.String = buildString(capacity = 37) {
      append("GeneratedJsonAdapter(").append("VerificationDTO").append(')') }
}
