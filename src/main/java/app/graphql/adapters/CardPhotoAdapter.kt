package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads a recommendation card's photo.
 */
object CardPhotoAdapter : a_2<RenneMexQlModel.Photo> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("link")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenneMexQlModel.Photo {
    var _link: RenneMexQlModel.Link? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _link = CardLinkAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return RenneMexQlModel.Photo(
      link = _link!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenneMexQlModel.Photo) {
    writer.name("link")
    CardLinkAdapter.obj().toJson(writer, customScalarAdapters, value.link)
  }
}
