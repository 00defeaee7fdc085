package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.a_2

/**
 * Reads a sku's discount timer: its end time and text colour.
 */
object PromoBannerAdapter : a_2<SolroZaQlModel.DiscountTimer> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("endDate", "textColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolroZaQlModel.DiscountTimer {
    var _endDate: Long? = null
    var _textColor: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _endDate = LongAdapter.fromJson(reader, customScalarAdapters)
        1 -> _textColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return SolroZaQlModel.DiscountTimer(
      endDate = _endDate!!,
      textColor = _textColor!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolroZaQlModel.DiscountTimer) {
    writer.name("endDate")
    LongAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("textColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
  }
}
