/*
 * Converts StreamProductModel to and from JSON with Moshi. Reading matches each key against a
 * fixed name table and collects the three fields into nullable locals. The model is built only
 * after the object closes. Writing emits the same three keys in the same order. Both string fields
 * share one delegate adapter, the int field uses Moshi's primitive int adapter, and both adapters
 * are resolved once when this adapter is constructed.
 */
package ru.mivevik.ui.stream.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ATTENTION: This class is generated, do not modify this file manually.
 */
internal class StreamProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<StreamProductModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("skuId", "productId", "amount")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "skuId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")


  override fun fromJson(reader: JsonReader): StreamProductModel {
    var skuId: String? = null
    var productId: String? = null
    var amount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 skuId, 1 productId, 2 amount) or -1 for
      // any other key, so the name order in options must match these branches.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws unexpectedNull right away, and a repeated key simply
          // overwrites the value read earlier.
          skuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId", "skuId", reader)
        }

        1 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }

        2 -> {
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()


    // A key absent from the input leaves its local null and fails here; for example
    // {"skuId":"a","amount":1} throws missingProperty for productId.
    return StreamProductModel(
        skuId = skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StreamProductModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skuId")
    stringAdapter.toJson(writer, value_.skuId)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StreamProductModel").append(')')
  }
}
