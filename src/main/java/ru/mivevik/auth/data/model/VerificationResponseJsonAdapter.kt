/*
 * Maps the JSON form of VerificationResponse, where email and phone may be null or absent but both
 * verified flags must be present booleans. fromJson collects values per key into locals and
 * constructs the object only after the closing brace. toJson writes all four keys in options
 * order. One nullable string adapter and one boolean adapter are each shared by a pair of fields.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerificationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ru.mivevik.auth.data.model.VerificationResponse>() {
  /**
   * Order ties to the when indices: email is 0, emailVerified 1, phone 2 and phoneVerified 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "emailVerified",
      "phone",
      "phoneVerified")

  /**
   * Shared by email and phone; its result is stored without any null check.
   */
  private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "email")

  /**
   * Shared by both verified flags, whose null results are rejected inside the loop.
   */
  private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(), "emailVerified")

  override fun fromJson(reader: JsonReader): ru.mivevik.auth.data.model.VerificationResponse? {
    var email: kotlin.String? = null
    var emailVerified: kotlin.Boolean? = null
    var phone: kotlin.String? = null
    var phoneVerified: kotlin.Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"email":null} and a missing email both end as email = null.
        0 -> email = stringAdapter.fromJson(reader)
        1 -> {
          // ru.mivevik.auth.data.model.VerificationResponse.emailVerified was annotated with
          // @Json(name = "emailVerified") but the value was null.
          emailVerified = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("emailVerified", "emailVerified", reader)
        }
        2 -> phone = stringAdapter.fromJson(reader)
        3 -> {
          // ru.mivevik.auth.data.model.VerificationResponse.phoneVerified was annotated with
          // @Json(name = "phoneVerified") but the value was null.
          phoneVerified = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("phoneVerified", "phoneVerified", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"emailVerified":true} throws missingProperty for phoneVerified; extra keys such as "id"
    // were already skipped and do not matter.
    return VerificationResponse(
        email = email,
        emailVerified = emailVerified ?:
            throw Util.missingProperty("emailVerified", "emailVerified", reader),
        phone = phone,
        phoneVerified = phoneVerified ?:
            throw Util.missingProperty("phoneVerified", "phoneVerified", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value: ru.mivevik.auth.data.model.VerificationResponse?) {
    // Writing null needs a nullSafe() wrapper around this adapter.
    if (value == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("emailVerified")
    booleanAdapter.toJson(writer, value.emailVerified)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("phoneVerified")
    booleanAdapter.toJson(writer, value.phoneVerified)
    writer.endObject()
  }

  /**
   * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "VerificationResponse" + 1 for ")".
   */
  override fun toString(): kotlin.String = buildString(capacity = 42) {
      append("GeneratedJsonAdapter(").append("VerificationResponse").append(')') }
}
