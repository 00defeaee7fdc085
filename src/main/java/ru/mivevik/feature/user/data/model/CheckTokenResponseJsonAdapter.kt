/*
 * Reads and writes CheckTokenResponse as a JSON object with the keys exp and accountId. fromJson
 * walks the object once, matches names through the options table and hands values to the int and
 * long adapters. Unknown keys are skipped, and an explicit null throws. A missing key throws after
 * the object is closed. toJson writes both keys in a fixed order and rejects a null value.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class CheckTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exp", "accountId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "exp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "accountId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckTokenResponse {
    var exp: Int? = null
    var accountId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, 0 for exp and 1 for accountId, or -1
      // for any other key.
      when (reader.selectName(options)) {
        0 -> exp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp", reader)
        1 -> accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "accountId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, so a duplicate key simply keeps its last value.
    return CheckTokenResponse(
        exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exp")
    intAdapter.toJson(writer, value.exp)
    writer.name("accountId")
    longAdapter.toJson(writer, value.accountId)
    writer.endObject()
  }
}
