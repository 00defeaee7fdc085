/*
 * Converts a ProductCardPayloadPromotion to and from a JSON object with a single "actions" array.
 * Each list element goes to the ProductCardActions adapter taken from the Moshi instance passed
 * in. Reading walks the object's names, keeps only "actions", and fails if it is null or absent.
 * Writing always emits that one field.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductCardPayloadPromotionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCardPayloadPromotion>() {
  /**
   * Name table for selectName: "actions" matches index 0 and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions")
  private val actionsAdapter: JsonAdapter<List<ProductCardActions>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCardActions::class.java), emptySet(), "actions")

  override fun fromJson(reader: JsonReader): ProductCardPayloadPromotion {
    var actions: List<ProductCardActions>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here fails at once with the reader's path, instead of being treated like
            // a missing key.
            actions = actionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                "actions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "actions" appears more than once, the last value wins; if it never appears,
    // missingProperty is thrown after the object closes.
    return ProductCardPayloadPromotion(
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCardPayloadPromotion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append('(').append("ProductCardPayloadPromotion").append(')')
    }
}
