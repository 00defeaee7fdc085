package app.graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import q9.a_2

/**
 * Reads one of a product's characteristics (SolroZaQlModel.Characteristic) with its values.
 */
object OptionGroupAdapter : a_2<SolroZaQlModel.Characteristic> {
  /**
   * The position of each name is the index selectName returns, so the branches below follow it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "values")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolroZaQlModel.Characteristic {
    var _id: Int? = null
    var _title: String? = null
    var _values: List<SolroZaQlModel.Value>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _values = ProductAdapter6.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field that never arrived throws NullPointerException here.
    return SolroZaQlModel.Characteristic(
      id = _id!!,
      title = _title!!,
      values = _values!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SolroZaQlModel.Characteristic) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("values")
    ProductAdapter6.obj().list().toJson(writer, customScalarAdapters, value.values)
  }
}
