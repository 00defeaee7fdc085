package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated. DO NOT EDIT.
 */
class ShopResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "error")

  private val shopResponsePayloadAdapter: JsonAdapter<ShopResponsePayload> =
      moshi.adapter(ShopResponsePayload::class.java, emptySet(), "payload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShopResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ShopResponse {
    var payload: ShopResponsePayload? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = shopResponsePayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "payload", "payload", reader)
        1 -> error = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        error = error
    )
  }

  public override fun toJson(writer: JsonWriter, response: ShopResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    shopResponsePayloadAdapter.toJson(writer, response.payload)
    writer.name("error")
    nullableStringAdapter.toJson(writer, response.error)
    writer.endObject()
  }
}
