/*
 * Reads and writes a suggested product card field by field. Reading matches each incoming name
 * against RESPONSE_NAMES and dispatches on its index until no name matches; writing emits all six
 * fields in a fixed order.
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ShopProductAdapter : a_2<SuggestProductCard> {
  /**
   * Order matters because the when branches in a() use these positions: for example,
   * "minSellPrice" is index 4 and fills _minSellPrice.
   */
  val RESPONSE_NAMES = listOf("productId", "title", "adult", "minFullPrice", "minSellPrice", "photos")

  override fun a(reader: e_2, customScalarAdapters: m_2): SuggestProductCard {
    var _productId: Int? = null
    var _title: String? = null
    var _adult: Boolean? = null
    var _minFullPrice: Int? = null
    var _minSellPrice: Int? = null
    var _photos: MutableList<SuggestProductCard.Photo>? = null
    while (true) {
      when (reader.U0(RESPONSE_NAMES)) {
        0 -> _productId = c_2.b.a(reader, customScalarAdapters)
        1 -> _title = c_2.a.a(reader, customScalarAdapters)
        2 -> _adult = c_2.f.a(reader, customScalarAdapters)
        3 -> _minFullPrice = c_2.b.a(reader, customScalarAdapters)
        4 -> _minSellPrice = c_2.b.a(reader, customScalarAdapters)
        // Photos are read element by element through PhotoAdapter until hasNext() is false; a
        // repeated photos field replaces the earlier list.
        5 -> {
          val photoAdapter = x_2(PhotoAdapter, false)
          reader.q()
          val photos = ArrayList<SuggestProductCard.Photo>()
          while (reader.hasNext()) {
            photos.add(photoAdapter.a(reader, customScalarAdapters))
          }
          reader.p()
          _photos = photos
        }
        else -> break
      }
    }
    // All six fields are required: if any one is missing, its variable stays null and the !!
    // throws.
    return SuggestProductCard(productId = _productId!!, title = _title!!, adult = _adult!!, minFullPrice = _minFullPrice!!, minSellPrice = _minSellPrice!!,
        photos = _photos!!)
  }

  override fun b(
    writer: f_2,
    customScalarAdapters: m_2,
    value: SuggestProductCard,
  ) {
    writer.i1("productId")
    c_2.b.b(writer, customScalarAdapters, value.productId)
    writer.i1("title")
    c_2.a.b(writer, customScalarAdapters, value.title)
    writer.i1("adult")
    c_2.f.b(writer, customScalarAdapters, value.adult)
    writer.i1("minFullPrice")
    c_2.b.b(writer, customScalarAdapters, value.minFullPrice)
    writer.i1("minSellPrice")
    c_2.b.b(writer, customScalarAdapters, value.minSellPrice)
    writer.i1("photos")
    writer.q()
    // Each photo is written by PhotoAdapter directly, between m() and l() calls, not through the
    // x_2 wrapper that the reader uses.
    for (photo in value.photos) {
      writer.m()
      PhotoAdapter.b(writer, customScalarAdapters, photo)
      writer.l()
    }
    writer.p()
  }
}
