/*
 * Converts a CharacteristicValue to and from the JSON fields of an object the caller has already
 * opened. The title field is a plain string. The characteristic field is a nested object read and
 * written through TitleAdapter wrapped by obj(), which opens and closes that inner object. Both
 * fields are required.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object CharacteristicAdapter : Adapter<GetProductReviewsDetailsQuery.CharacteristicValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsDetailsQuery.CharacteristicValue {
    var title: String? = null
    var characteristic: GetProductReviewsDetailsQuery.Characteristic? = null
    while (true) {
      // Fields may arrive in any order. Each index refers to a position in RESPONSE_NAMES, so
      // reordering that list without changing these branches would swap the fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> characteristic = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProductReviewsDetailsQuery.CharacteristicValue(
      title = title!!,
      characteristic = characteristic!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsDetailsQuery.CharacteristicValue) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("characteristic")
    TitleAdapter.obj().toJson(writer, customScalarAdapters, value.characteristic)
  }

  private val RESPONSE_NAMES = listOf("title", "characteristic")
}
