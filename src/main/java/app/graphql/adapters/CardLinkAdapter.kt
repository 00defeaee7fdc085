package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.a_2

/**
 * Reads a recommendation card photo's low and high quality links.
 */
object CardLinkAdapter : a_2<RenneMexQlModel.Link> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("low", "high")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenneMexQlModel.Link {
    var _low: String? = null
    var _high: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _low = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _high = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return RenneMexQlModel.Link(
      low = _low!!,
      high = _high!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenneMexQlModel.Link) {
    writer.name("low")
    StringAdapter.toJson(writer, customScalarAdapters, value.low)
    writer.name("high")
    StringAdapter.toJson(writer, customScalarAdapters, value.high)
  }
}
