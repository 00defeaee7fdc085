/*
 * Decodes and encodes the product object of the add-to-cart result: id, rating, favorite flag,
 * feedback and order counts, two integer prices and a list of SKUs. fromJson collects each field
 * into a nullable local as selectName finds it and builds Product2 only after the loop. SKU
 * entries go through AvailableAmountAdapter, wrapped as objects in a list. toJson emits the same
 * eight names in FIELD_NAMES order, and RecommendationsQueryAdapter calls this adapter for its
 * product field.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ProductAddToCartQlModel.Product as Product2
import app.graphql.adapters.ProductAddToCartQlModel.SkuList

object ProductAdapter2 : Adapter<Product2> {
  /**
   * Each name's position is the index selectName returns and the when below switches on, so
   * reordering this list means renumbering the branches.
   */
  val FIELD_NAMES: List<String> = listOf(
  "id",
  "rating",
  "favorite",
  "feedbackQuantity",
  "ordersQuantity",
  "minSellPrice",
  "minFullPrice",
  "skuList"
  )


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product2 {
    var id: Int? = null
    var rating: Double? = null
    var favorite: Boolean? = null
    var feedbackQuantity: Int? = null
    var ordersQuantity: Int? = null
    var minSellPrice: Int? = null
    var minFullPrice: Int? = null
    var skuList: List<SkuList>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> favorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> feedbackQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> ordersQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> minSellPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> minFullPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each array element is read as an object by AvailableAmountAdapter. With no nullable()
        // wrapper here and the !! below, skuList must be present as an array, though an empty
        // array yields an empty list.
        7 -> skuList = AvailableAmountAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is required: for example, input lacking "favorite" finishes the loop with
    // favorite still null, and favorite!! throws before any Product2 is made.
    return Product2(
      id = id!!,
      rating = rating!!,
      favorite = favorite!!,
      feedbackQuantity = feedbackQuantity!!,
      ordersQuantity = ordersQuantity!!,
      minSellPrice = minSellPrice!!,
      minFullPrice = minFullPrice!!,
      skuList = skuList!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Product2
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("rating")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("favorite")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    writer.name("feedbackQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.feedbackQuantity)
    writer.name("ordersQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.ordersQuantity)
    writer.name("minSellPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minSellPrice)
    writer.name("minFullPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minFullPrice)
    writer.name("skuList")
    AvailableAmountAdapter.obj().list().toJson(writer, customScalarAdapters, value.skuList)
  }
}
