package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads the page's RenneMexQlModel fragment: the recommendation blocks, which may be absent.
 */
object RecommendationsAdapter : a_2<RenneMexQlModel> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("recommendations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenneMexQlModel {
    var _recommendations: RenneMexQlModel.Recommendations? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _recommendations = BlocksAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return RenneMexQlModel(
      recommendations = _recommendations
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenneMexQlModel) {
    writer.name("recommendations")
    BlocksAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendations)
  }
}
