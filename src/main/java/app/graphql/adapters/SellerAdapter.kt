/*
 * Converts between ProductShopQlModel.Shop and a shop JSON object. Scalar fields go through the
 * library's Int, String and Double adapters. Avatar and seller are nested objects handled by
 * AvatarAdapter and AccountIdAdapter, each wrapped by obj() and nullable(), so JSON null becomes a
 * Kotlin null. Each field's index in responseNames picks its when branch in fromJson, so the list
 * and the branches must change together.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SellerAdapter : Adapter<ProductShopQlModel.Shop> {
  /**
   * Positions 0 to 6 match the when branches 0 to 6 in fromJson. Inserting a name here shifts
   * every later index.
   */
  public val responseNames: List<String> = listOf(
      "id",
      "url",
      "avatar",
      "title",
      "rating",
      "feedbackQuantity",
      "seller"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductShopQlModel.Shop {
    var id: Int? = null
    var url: String? = null
    var avatar: ProductShopQlModel.Avatar? = null
    var title: String? = null
    var rating: Double? = null
    var feedbackQuantity: Int? = null
    var seller: ProductShopQlModel.Seller? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() accepts a JSON null for avatar. If the avatar key is absent altogether, the
        // variable also stays null.
        2 -> avatar = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> feedbackQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        // The seller object is decoded by AccountIdAdapter, which requires accountId inside it
        // whenever the object is present.
        6 -> seller = AccountIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, url, title, rating and feedbackQuantity are required and throw at their !! if absent;
    // only avatar and seller may end up null.
    return ProductShopQlModel.Shop(
        id = id!!,
        url = url!!,
        avatar = avatar,
        title = title!!,
        rating = rating!!,
        feedbackQuantity = feedbackQuantity!!,
        seller = seller
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductShopQlModel.Shop
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    // toJson always writes the avatar name. The nullable wrapper emits JSON null when there is no
    // avatar, so the output holds all seven names.
    writer.name("avatar")
    AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("rating")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("feedbackQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.feedbackQuantity)
    writer.name("seller")
    AccountIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seller)
  }
}
