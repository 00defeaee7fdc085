/*
 * Reads and writes ProductCardPromocode as a JSON object with "code" and "text", using one shared
 * nullable String adapter for both because they have the same type. Nothing here throws on missing
 * or null values, so an absent key and an explicit null both produce null. Writing always names
 * both keys, and whether a null value is kept in the output depends on the writer's serializeNulls
 * setting.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCardPromocodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardPromocode>() {
  /**
   * Indices 0 and 1 select the two branches below; unknown names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "text")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ProductCardPromocode {
    var code: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            code = stringAdapter.fromJson(reader)
        }
        1 -> {
            text = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"A1","extra":5} yields code="A1" and text=null, with "extra" skipped.
    return ProductCardPromocode(
        code = code,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCardPromocode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("ProductCardPromocode").append(')')
    }
}
