/*
 * Parses a whole element object field by field. selectName yields the index of each known name in
 * RESPONSE_NAMES, the matching branch stores the value, and the loop ends when no further name
 * matches. Nested category and content values go through the typename-aware adapters, wrapped so
 * they are buffered and can rewind. toJson writes the four fields back in a fixed order.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DorraNoElementAdapter : Adapter<DorraNoElementQLModel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DorraNoElementQLModel {
    var id: Int? = null
    var title: String? = null
    var category: DorraNoElementQLModel.Category? = null
    var content: List<DorraNoElementQLModel.Content>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null category through as a Kotlin null, and obj(true) buffers the
        // object because CategoryAdapter4 rewinds it.
        2 -> category = CategoryAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> content = ContentAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, title and content must each have appeared, or !! throws NullPointerException; category
    // may be absent and then stays null.
    return DorraNoElementQLModel(
      id = id!!,
      title = title!!,
      category = category,
      content = content!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DorraNoElementQLModel) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("category")
    CategoryAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.category)
    writer.name("content")
    ContentAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.content)
  }

  val RESPONSE_NAMES: List<String> = listOf("id", "title", "category",
  "content")}
