/*
 * Converts between SolroZaQlModel.SkuList and one SKU JSON object with fourteen fields. Scalars
 * use the library's Int and String adapters. Nested objects and arrays go to other adapters
 * composed with obj(), list() and nullable(). fromJson gathers each field in a local var until the
 * name loop ends, then builds the model in one constructor call. toJson writes all fourteen names
 * in the order of responseNames.
 */
package app.graphql.adapters

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SkuAdapter : Adapter<SolroZaQlModel.SkuList> {
  /**
   * The when in fromJson numbers its branches 0 to 13 by this list's order. Adding, removing or
   * reordering a name means renumbering those branches.
   */
  public val responseNames: List<String> = listOf(
      "id",
      "skuTitle",
      "sellPrice",
      "fullPrice",
      "availableAmount",
      "product",
      "video",
      "skuPhotos",
      "skuPhotos360",
      "characteristicValues",
      "paymentOptions",
      "properties",
      "discountBadge",
      "discountTimer"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolroZaQlModel.SkuList {
    var id: Int? = null
    var skuTitle: String? = null
    var sellPrice: Int? = null
    var fullPrice: Int? = null
    var availableAmount: Int? = null
    var product: SolroZaQlModel.Product1? = null
    var video: SolroZaQlModel.Video? = null
    var skuPhotos: List<SolroZaQlModel.SkuPhoto>? = null
    // The parenthesised type is the same as List<SolroZaQlModel.SkuPhotos360>?: the list may be
    // null, its elements may not.
    var skuPhotos360: (List<SolroZaQlModel.SkuPhotos360>)? = null
    var characteristicValues: List<SolroZaQlModel.CharacteristicValue>? = null
    var paymentOptions: (List<SolroZaQlModel.PaymentOption>)? = null
    var properties: (List<SolroZaQlModel.Property>)? = null
    var discountBadge: SolroZaQlModel.DiscountBadge? = null
    var discountTimer: SolroZaQlModel.DiscountTimer? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> skuTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sellPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> fullPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> availableAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        // product uses obj() without nullable(), and its !! below makes the field required.
        5 -> product = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> video = UrlAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // list() reads a JSON array and calls SkuPhotoAdapter once per element. Unlike
        // skuPhotos360 on the next branch, this list has no nullable() wrapper.
        7 -> skuPhotos = SkuPhotoAdapter.obj().list().fromJson(reader, customScalarAdapters)
        // With list().nullable(), the whole array may be null but its elements may not.
        // "skuPhotos360": null gives null, while an array with one object gives a one-element
        // list.
        8 -> skuPhotos360 = Photos360Adapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        9 -> characteristicValues = ProductValueAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        10 -> paymentOptions = ProductTypeAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        11 -> properties = FilterInputAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        // discountBadge and discountTimer are single nullable objects; if absent or null they stay
        // null.
        12 -> discountBadge = TextBadgeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        13 -> discountTimer = PromoBannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required here: id, skuTitle, sellPrice, fullPrice, availableAmount, product, skuPhotos and
    // characteristicValues. A payload lacking, say, availableAmount throws NullPointerException at
    // its !! only after the whole object has been read. The other six fields pass through as null.
    return SolroZaQlModel.SkuList(
        id = id!!,
        skuTitle = skuTitle!!,
        sellPrice = sellPrice!!,
        fullPrice = fullPrice!!,
        availableAmount = availableAmount!!,
        product = product!!,
        video = video,
        skuPhotos = skuPhotos!!,
        skuPhotos360 = skuPhotos360,
        characteristicValues = characteristicValues!!,
        paymentOptions = paymentOptions,
        properties = properties,
        discountBadge = discountBadge,
        discountTimer = discountTimer
    )
  }

  /**
   * Every name is written even when its value is null, since the nullable wrappers emit JSON null.
   * The wrappers here must match those used in fromJson so the output reads back into the same
   * model.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolroZaQlModel.SkuList
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("skuTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.skuTitle)
    writer.name("sellPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.sellPrice)
    writer.name("fullPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.fullPrice)
    writer.name("availableAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.availableAmount)
    writer.name("product")
    TitleAdapter.obj().toJson(writer, customScalarAdapters, value.product)
    writer.name("video")
    UrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    writer.name("skuPhotos")
    SkuPhotoAdapter.obj().list().toJson(writer, customScalarAdapters, value.skuPhotos)
    writer.name("skuPhotos360")
    Photos360Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.skuPhotos360)
    writer.name("characteristicValues")
    ProductValueAdapter.obj().list().toJson(writer, customScalarAdapters, value.characteristicValues)
    writer.name("paymentOptions")
    ProductTypeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.paymentOptions)
    writer.name("properties")
    FilterInputAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.properties)
    writer.name("discountBadge")
    TextBadgeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.discountBadge)
    writer.name("discountTimer")
    PromoBannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.discountTimer)
  }
}
