/*
 * Maps a sku's discount badge object to SolroZaQlModel.DiscountBadge and back. It has the same
 * four fields in the same order as ProductBadgeAdapter, but a different target type. fromJson
 * fills a slot per matched name until selectName returns an index outside RESPONSE_NAMES, then
 * requires all four. toJson writes the names in list order and no braces.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.a_2

/**
 * Reads a sku's discount badge; colours pass through as raw strings.
 */
object TextBadgeAdapter : a_2<SolroZaQlModel.DiscountBadge> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "text", "textColor", "backgroundColor")

  /**
   * The slots start null so the checks below can tell a field that never arrived from one that
   * did. A repeated key simply overwrites its slot.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolroZaQlModel.DiscountBadge {
    var _id: Int? = null
    var _text: String? = null
    var _textColor: String? = null
    var _backgroundColor: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _textColor = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return SolroZaQlModel.DiscountBadge(
      id = _id!!,
      text = _text!!,
      textColor = _textColor!!,
      backgroundColor = _backgroundColor!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolroZaQlModel.DiscountBadge) {
    // The id is written as a JSON number through IntAdapter, and the text and colours as strings,
    // matching what fromJson reads back.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("textColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
    writer.name("backgroundColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
  }
}
