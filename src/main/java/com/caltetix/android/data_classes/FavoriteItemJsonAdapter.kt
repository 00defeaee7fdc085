/*
 * Converts FavoriteItem to and from a JSON object, matching keys through a precomputed options
 * table and handing each value to a per-type adapter obtained from the given Moshi. fromJson
 * collects fields in any order into nullable locals and then builds the item, throwing when a
 * required field is absent or JSON null. toJson writes all nine fields in a fixed order.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteItem>() {
  /**
   * selectName returns a name's index in this list, and the when branches 0 to 8 in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "title",
      "sellPrice", "fullPrice", "compressedImage", "image", "rating", "ordersQuantity", "isFavorite")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared by sellPrice, fullPrice and rating; the last argument only labels it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "sellPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "compressedImage")

  /**
   * The boxed Integer type is used so that JSON null can come through as a null count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ordersQuantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFavorite")

  override fun fromJson(reader: JsonReader): FavoriteItem {
    // Every local starts null so that a field never seen can be detected after the loop. A
    // repeated key simply overwrites the earlier value.
    var productId: Int? = null
    var title: String? = null
    var sellPrice: Double? = null
    var fullPrice: Double? = null
    var compressedImage: String? = null
    var image: String? = null
    var rating: Double? = null
    var ordersQuantity: Int? = null
    var isFavorite: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once with unexpectedNull, while
        // an absent field fails later with missingProperty.
        0 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> sellPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellPrice",
            "sellPrice", reader)
        3 -> fullPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullPrice",
            "fullPrice", reader)
        // For the optional fields, an explicit null and an absent key both leave the local null.
        4 -> compressedImage = nullableStringAdapter.fromJson(reader)
        5 -> image = nullableStringAdapter.fromJson(reader)
        6 -> rating = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
            "rating", reader)
        7 -> ordersQuantity = nullableIntAdapter.fromJson(reader)
        8 -> isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
            "isFavorite", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of the unknown key is skipped too, so the next loop pass starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"productId":1,"title":"a","sellPrice":2,"fullPrice":3,"rating":4} throws
    // missingProperty for isFavorite, while leaving out compressedImage, image or ordersQuantity
    // is accepted.
    return FavoriteItem(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        sellPrice = sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader),
        fullPrice = fullPrice ?: throw Util.missingProperty("fullPrice", "fullPrice", reader),
        compressedImage = compressedImage,
        image = image,
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        ordersQuantity = ordersQuantity,
        isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteItem?) {
    // A null item is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sellPrice")
    doubleAdapter.toJson(writer, value_.sellPrice)
    writer.name("fullPrice")
    doubleAdapter.toJson(writer, value_.fullPrice)
    writer.name("compressedImage")
    nullableStringAdapter.toJson(writer, value_.compressedImage)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("rating")
    doubleAdapter.toJson(writer, value_.rating)
    writer.name("ordersQuantity")
    nullableIntAdapter.toJson(writer, value_.ordersQuantity)
    writer.name("isFavorite")
    booleanAdapter.toJson(writer, value_.isFavorite)
    writer.endObject()
  }

  /**
   * The capacity 34 is exactly the length of "GeneratedJsonAdapter(FavoriteItem)": 21 for the
   * prefix, 12 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FavoriteItem").append(')') 
      }
}
