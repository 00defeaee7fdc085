/*
 * Converts the image object nested in an inline banner. __typename is pulled out first, then the
 * reader is rewound and PhotoLinkQLModelAdapter parses the same fields into the photo link
 * fragment.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter3 : Adapter<InlineBannerQLModel.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InlineBannerQLModel.Image {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(typenames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without this rewind, PhotoLinkQLModelAdapter would start after the fields the loop already
    // consumed; InlineBannerAdapter wraps this adapter in obj(true) so the rewind is possible.
    reader.rewind()
    val photoLink = PhotoLinkQLModelAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)

    return InlineBannerQLModel.Image(
      __typename = __typename!!,
      photoLinkQLModel = photoLink
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InlineBannerQLModel.Image) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PhotoLinkQLModelAdapter.toJson(writer, customScalarAdapters, value.photoLinkQLModel)
  }

  val typenames: List<String> = listOf("__typename")
}
