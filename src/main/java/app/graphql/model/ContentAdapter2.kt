/*
 * Decodes one polymorphic content item. __typename is read first, then each of four fragment
 * adapters runs only if its possible type matches that name, and each match reparses from a
 * rewound reader. Each possibleTypes set here holds a single distinct name, so at most one of the
 * four models is filled and the rest stay null. toJson mirrors this: it writes __typename, then
 * the fields of whichever fragment models are present, into the same JSON object.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ContentAdapter2 : Adapter<DorraNoElementQLModel.Content> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DorraNoElementQLModel.Content {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(typenames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The branches below pass __typename to evaluate, so a missing field stops here with an
    // IllegalStateException carrying this message.
    check(__typename != null) {
      "__typename was not found"
    }

    var carouselOffer: CarouselOfferQLModel? = null
    if (possibleTypes("CarouselOffer").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      carouselOffer = CarouselOfferAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
    }
    var inlineBanner: InlineBannerQLModel? = null
    if (possibleTypes("InlineBanner").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      inlineBanner = InlineBannerAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
    }
    var imageOfferBlock: ImageOfferBlockQLModel? = null
    // The schema type checked here is ImageOffer, while the model and adapter carry the
    // ImageOfferBlock name.
    if (possibleTypes("ImageOffer").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      imageOfferBlock = ImageOfferBlockAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
    }
    var cardBlock: CardBlockGraphQLModel? = null
    if (possibleTypes("CardBlock").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      cardBlock = CardBlockGraphQLModelAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
    }

    // An unmatched type leaves all four fragments null; for example, __typename "Video" yields
    // Content("Video", null, null, null, null).
    return DorraNoElementQLModel.Content(
      __typename = __typename,
      carouselOfferQLModel = carouselOffer,
      inlineBannerQLModel = inlineBanner,
      imageOfferBlockQLModel = imageOfferBlock,
      cardBlockGraphQLModel = cardBlock
    )
  }

  /**
   * InlineBannerAdapter, for one, writes bare fields with no object markers, so its output lands
   * in the object that the obj wrapper opened around __typename.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DorraNoElementQLModel.Content) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.carouselOfferQLModel?.let {
      CarouselOfferAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.inlineBannerQLModel?.let {
      InlineBannerAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.imageOfferBlockQLModel?.let {
      ImageOfferBlockAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.cardBlockGraphQLModel?.let {
      CardBlockGraphQLModelAdapter.toJson(writer, customScalarAdapters, it)
    }
  }

  val typenames: List<String> = listOf("__typename")
}
