/*
 * Builds a recommendation card from eight required fields and writes it back, using nested
 * adapters for the two lists. BadgeAdapter handles badges, and CardPhotoAdapter handles photos,
 * each of which it turns into a Photo through CardLinkAdapter's low and high links. fromJson
 * collects values into local slots until selectName gives an index outside the list, then builds
 * the Card. toJson emits the same eight names in RESPONSE_NAMES order and leaves the object's
 * braces to the obj() wrapper its caller uses.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads one product card of a recommendation block (RenneMexQlModel.Card).
 */
object ProductDetailsAdapter : a_2<RenneMexQlModel.Card> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("adult", "badges", "favorite", "minFullPrice", "minSellPrice", "photos", "productId", "title")

  /**
   * Every field is required, including the two lists. An empty array such as "photos": [] still
   * yields an empty list and passes the null check, while a missing key does not.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenneMexQlModel.Card {
    var _adult: Boolean? = null
    var _badges: List<RenneMexQlModel.Badge>? = null
    var _favorite: Boolean? = null
    var _minFullPrice: Int? = null
    var _minSellPrice: Int? = null
    var _photos: List<RenneMexQlModel.Photo>? = null
    var _productId: Int? = null
    var _title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _badges = BadgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        2 -> _favorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Prices are read as whole Ints, so minFullPrice 1990 and minSellPrice 1490 arrive exactly
        // as sent, with no conversion.
        3 -> _minFullPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> _minSellPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> _photos = CardPhotoAdapter.obj().list().fromJson(reader, customScalarAdapters)
        6 -> _productId = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return RenneMexQlModel.Card(
      adult = _adult!!,
      badges = _badges!!,
      favorite = _favorite!!,
      minFullPrice = _minFullPrice!!,
      minSellPrice = _minSellPrice!!,
      photos = _photos!!,
      productId = _productId!!,
      title = _title!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenneMexQlModel.Card) {
    // Because fields are written in RESPONSE_NAMES order, a card that is read back hits indices 0
    // through 7 in sequence.
    writer.name("adult")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
    writer.name("badges")
    BadgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.badges)
    writer.name("favorite")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    writer.name("minFullPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minFullPrice)
    writer.name("minSellPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.minSellPrice)
    writer.name("photos")
    CardPhotoAdapter.obj().list().toJson(writer, customScalarAdapters, value.photos)
    writer.name("productId")
    IntAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
