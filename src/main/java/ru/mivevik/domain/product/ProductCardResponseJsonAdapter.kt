/*
 * Maps ProductCardResponse to and from JSON with optional "payload" and "error" keys. The payload
 * is parsed by whatever ProductCardPayload adapter the Moshi instance supplies, and the error by a
 * nullable String adapter. Neither field is checked for presence, so an empty object {} decodes to
 * a response with both fields null. Writing emits both keys in a fixed order: payload, then error.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "error")
  /**
   * Resolved once at construction, so every fromJson and toJson call reuses the same nested
   * adapter.
   */
  private val payloadAdapter: JsonAdapter<ProductCardPayload?> = moshi.adapter(ProductCardPayload::class.java, emptySet(), "payload")

  private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  override fun fromJson(reader: JsonReader): ProductCardResponse {
    var payload: ProductCardPayload? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null payload simply leaves the field null, because there is no unexpectedNull
            // check on this branch.
            payload = payloadAdapter.fromJson(reader)
        }
        1 -> {
            error = errorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"error":"not found"} gives payload=null and error="not found".
    return ProductCardResponse(
        payload = payload,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("ProductCardResponse").append(')')
    }
}
