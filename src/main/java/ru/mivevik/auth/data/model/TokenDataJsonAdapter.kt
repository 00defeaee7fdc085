/*
 * Converts between JSON objects and TokenData, reading four snake_case keys and writing them back
 * in the same fixed order. fromJson walks the object once, matching each key by its position in
 * options and holding values in locals. It builds TokenData only after the object closes, so the
 * required fields are checked together at that point. toJson writes the same four names, so a
 * round trip keeps the key set.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TokenDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ru.mivevik.auth.data.model.TokenData>() {
  /**
   * Positions here are the numbers in fromJson's when branches, so reordering or inserting a name
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "token_type",
      "refresh_token",
      "scope")

  /**
   * One non-null String adapter serves access_token, token_type and refresh_token alike, in both
   * directions.
   */
  private val accessTokenAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "accessToken")

  /**
   * Used only for scope, whose result is stored without a null check.
   */
  private val scopeAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "scope")

  override fun fromJson(reader: JsonReader): ru.mivevik.auth.data.model.TokenData? {
    var accessToken: kotlin.String? = null
    var tokenType: kotlin.String? = null
    var refreshToken: kotlin.String? = null
    var scope: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, key "refresh_token" selects 2, and a key not in options gives -1; a repeated
      // key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // ru.mivevik.auth.data.model.TokenData.accessToken was annotated with
          // @Json(name = "access_token") but the value was null.
          accessToken = accessTokenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accessToken", "access_token", reader)
        }
        1 -> {
          // ru.mivevik.auth.data.model.TokenData.tokenType was annotated with
          // @Json(name = "token_type") but the value was null.
          tokenType = accessTokenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tokenType", "token_type", reader)
        }
        2 -> {
          // ru.mivevik.auth.data.model.TokenData.refreshToken was annotated with
          // @Json(name = "refresh_token") but the value was null.
          refreshToken = accessTokenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
        }
        3 -> {
          // An explicit null and an absent key both leave scope null, which is passed straight to
          // TokenData.
          scope = scopeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the unknown value as well as its name keeps the loop aligned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A present-but-null required value has already thrown unexpectedNull in the loop, while an
    // absent key throws missingProperty here; for example, {"access_token":"a","token_type":"b"}
    // fails on refresh_token.
    return TokenData(
        accessToken = accessToken ?:
            throw Util.missingProperty("accessToken", "access_token", reader),
        tokenType = tokenType ?:
            throw Util.missingProperty("tokenType", "token_type", reader),
        refreshToken = refreshToken ?:
            throw Util.missingProperty("refreshToken", "refresh_token", reader),
        scope = scope,
        )
  }

  override fun toJson(writer: JsonWriter, value: ru.mivevik.auth.data.model.TokenData?) {
    // A null value cannot be written as an object here, so callers that need JSON null must wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    accessTokenAdapter.toJson(writer, value.accessToken)
    writer.name("token_type")
    accessTokenAdapter.toJson(writer, value.tokenType)
    writer.name("refresh_token")
    accessTokenAdapter.toJson(writer, value.refreshToken)
    writer.name("scope")
    scopeAdapter.toJson(writer, value.scope)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact label length: 21 for "GeneratedJsonAdapter(", plus 9 for "TokenData",
   * plus 1 for ")".
   */
  override fun toString(): kotlin.String = buildString(capacity = 31) {
      append("GeneratedJsonAdapter(").append("TokenData").append(')') }
}
