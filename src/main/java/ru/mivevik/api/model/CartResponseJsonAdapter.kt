/*
 * Reads and writes CartResponse as a JSON object with payload and error keys, using a list adapter
 * for the items and a string adapter for the error.
 */
package ru.mivevik.api.model

import hq.EmptySet
import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import com.squareup.moshi.Types

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
  private val options = JsonReader.Options.of("payload", "error")

  private val payloadAdapter: JsonAdapter<List<FullSkuCartResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FullSkuCartResponse::class.java), EmptySet, "payload")

  private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet, "error")

  /**
   * Both properties are nullable, so a missing or null key just leaves null; no mask or reflective
   * constructor is needed, and the primary constructor is always used.
   */
  override fun fromJson(reader: JsonReader): CartResponse {
    var payload: List<FullSkuCartResponse>? = null
    var error: String? = null
    reader.e()
    while (reader.hasNext()) {
      when (reader.b0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.skipValue()
        }
        0 -> payload = payloadAdapter.fromJson(reader)
        1 -> error = errorAdapter.fromJson(reader)
      }
    }
    reader.k()
    return CartResponse(
        payload = payload,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value: CartResponse?) {
    // A null CartResponse is rejected, but null properties are still handed to their adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.V("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.V("error")
    errorAdapter.toJson(writer, value.error)
    writer.n()
  }

  /**
   * The capacity 34 is the exact length of GeneratedJsonAdapter(CartResponse).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CartResponse").append(')') }
}
