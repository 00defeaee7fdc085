/*
 * Converts ProductIdSet to and from {"productIdSet": [...]}, handing each array element to the
 * ProductId adapter through a List adapter built from a parameterized type. The list is required,
 * so a null value or a missing key throws. An empty array is accepted and gives an empty list.
 * Duplicate ids are kept in order because the property is a List.
 */
package ru.mivevik.domain.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductIdSetJsonAdapter(moshi: Moshi) : JsonAdapter<ProductIdSet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productIdSet")
  /**
   * Types.newParameterizedType builds List<ProductId> at runtime so Moshi can find the element
   * adapter; a raw List class would carry no element type.
   */
  private val productIdSetAdapter: JsonAdapter<List<ProductId>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductId::class.java), emptySet(), "productIdSet")

  override fun fromJson(reader: JsonReader): ProductIdSet {
    var productIdSet: List<ProductId>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            productIdSet = productIdSetAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productIdSet", "productIdSet", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductIdSet(
        productIdSet = productIdSet ?: throw Util.missingProperty("productIdSet", "productIdSet",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductIdSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productIdSet")
    productIdSetAdapter.toJson(writer, value.productIdSet)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("ProductIdSet").append(')')
    }
}
