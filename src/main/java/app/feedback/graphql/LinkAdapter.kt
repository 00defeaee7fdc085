/*
 * Maps a Photo to its single required JSON field, link. LowHighAdapter handles that nested object
 * through obj(), while this adapter works inside an object its caller has already opened.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object LinkAdapter : Adapter<GetProductReviewsDetailsQuery.Photo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.Photo {
    var link: GetProductReviewsDetailsQuery.Link? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> link = LowHighAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A Photo without a link field fails here with NullPointerException from !!.
    return GetProductReviewsDetailsQuery.Photo(
      link = link!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.Photo) {
    writer.name("link")
    LowHighAdapter.obj().toJson(writer, customScalarAdapters, value.link)
  }

  private val RESPONSE_NAMES = listOf("link")
}
