/*
 * Apollo JSON adapter for SolroZaQlModel.Value. fromJson matches fields by name, so input order
 * does not matter, and delegates the nested photo and characteristic objects to LinkFieldAdapter
 * and ImageAdapter. Only photo is optional; the other four must be present. toJson writes the
 * fields in FIELD_NAMES order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductAdapter6 : Adapter<SolroZaQlModel.Value> {
  val FIELD_NAMES: List<String> = listOf(
    "id",
    "title",
    "value",
    "photo",
    "characteristic",
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SolroZaQlModel.Value {
    var _id: Int? = null
    var _title: String? = null
    var _value: String? = null
    var _photo: SolroZaQlModel.Photo? = null
    var _characteristic: SolroZaQlModel.Characteristic1? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads a nested object and nullable() accepts a JSON null, so photo may stay null.
        3 -> _photo = LinkFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // No nullable() here, so a null characteristic fails during reading.
        4 -> _characteristic = ImageAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"id":3,"title":"A","value":"B","characteristic":{...}} yields a Value with
    // photo null, while a missing id throws a NullPointerException.
    return SolroZaQlModel.Value(
      id = _id!!,
      title = _title!!,
      `value` = _value!!,
      photo = _photo,
      characteristic = _characteristic!!
    )
  }
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SolroZaQlModel.Value,
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    writer.name("photo")
    LinkFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    writer.name("characteristic")
    // ImageAdapter is called directly here, without obj(), so the object braces are written by
    // hand to match what obj() consumes on read.
    writer.beginObject()
    ImageAdapter.toJson(writer, customScalarAdapters, value.characteristic)
    writer.endObject()
  }
}
