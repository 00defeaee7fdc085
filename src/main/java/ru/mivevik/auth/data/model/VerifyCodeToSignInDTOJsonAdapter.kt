/*
 * Converts VerifyCodeToSignInDTO to and from a JSON object with keys code and phone, both required
 * and non-null. fromJson matches keys by their position in options. It rejects a present null at
 * once and a missing key only after the object ends. toJson writes code, then phone.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerifyCodeToSignInDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ru.mivevik.auth.data.model.VerifyCodeToSignInDTO>() {
  /**
   * code is index 0 and phone is index 1 in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "phone")

  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "code")

  /**
   * A null result from this adapter is rejected at branch 1 with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "phone")

  override fun fromJson(reader: JsonReader): ru.mivevik.auth.data.model.VerifyCodeToSignInDTO? {
    var code: kotlin.Int? = null
    var phone: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> {
          // ru.mivevik.auth.data.model.VerifyCodeToSignInDTO.code was annotated with
          // @Json(name = "code") but the value was null.
          code = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          // ru.mivevik.auth.data.model.VerifyCodeToSignInDTO.phone was annotated with
          // @Json(name = "phone") but the value was null.
          phone = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("phone", "phone", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":1234} fails here with missingProperty for phone, while
    // {"code":1234,"phone":"x"} builds the object.
    return VerifyCodeToSignInDTO(
        code = code ?:
            throw Util.missingProperty("code", "code", reader),
        phone = phone ?:
            throw Util.missingProperty("phone", "phone", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value: ru.mivevik.auth.data.model.VerifyCodeToSignInDTO?) {
    // A null value is refused, so callers must wrap this adapter with nullSafe() to write JSON
    // null.
    if (value == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  /**
   * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "VerifyCodeToSignInDTO" + 1 for ")".
   */
  override fun toString(): kotlin.String = buildString(capacity = 43) {
      append("GeneratedJsonAdapter(").append("VerifyCodeToSignInDTO").append(')') }
}
