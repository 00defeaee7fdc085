/*
 * Reads and writes one characteristic value of a sku: its id, its title and value strings, an
 * optional photo through ProductLinkAdapter and its characteristic through TitledTypeAdapter.
 * fromJson stores each field by its index in RESPONSE_NAMES and leaves the loop at any other
 * index. Only photo may stay null, and the other four must have arrived.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads one characteristic value of a sku (SolroZaQlModel.CharacteristicValue); the photo may be null.
 */
object ProductValueAdapter : a_2<SolroZaQlModel.CharacteristicValue> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "value", "photo", "characteristic")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolroZaQlModel.CharacteristicValue {
    var _id: Int? = null
    var _title: String? = null
    var _value: String? = null
    var _photo: SolroZaQlModel.Photo1? = null
    var _characteristic: SolroZaQlModel.Characteristic2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null through, so a value without a photo, or with the photo key
        // missing, builds with photo = null instead of throwing.
        3 -> _photo = ProductLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> _characteristic = TitledTypeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return SolroZaQlModel.CharacteristicValue(
      id = _id!!,
      title = _title!!,
      `value` = _value!!,
      photo = _photo,
      characteristic = _characteristic!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolroZaQlModel.CharacteristicValue) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("value")
    // Here value is the toJson parameter, so value.`value` is the characteristic value's own
    // string field.
    StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    writer.name("photo")
    // An absent photo is written as an explicit null rather than skipped, so the photo key is
    // present in every output.
    ProductLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    writer.name("characteristic")
    TitledTypeAdapter.obj().toJson(writer, customScalarAdapters, value.characteristic)
  }
}
