/*
 * Reads and writes ProductId as {"productId": <int>} through Moshi's primitive int adapter. The
 * value is collected into a nullable local so an absent key can be told apart from a present one.
 * A JSON null and a missing key both end in an exception rather than defaulting to 0.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductIdJsonAdapter(moshi: Moshi) : JsonAdapter<ProductId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productId")

  override fun fromJson(reader: JsonReader): ProductId {
    // Boxed Int? so null means "not seen yet"; a default of 0 could not be told apart from a real
    // id.
    var productId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                "productId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"productId":42,"name":"x"} gives ProductId(42), while {} throws missingProperty.
    return ProductId(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductId?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value.productId)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter").append('(').append("ProductId").append(')')
    }
}
