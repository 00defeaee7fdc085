/*
 * Reads and writes DorraNoQLModel.Category, the category shape of the model without a content
 * list. It takes __typename from the object, then rewinds so CategoryQLModelAdapter can rebuild
 * the whole object as its fragment model.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DorraNoCategoryAdapter : Adapter<DorraNoQLModel.Category> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DorraNoQLModel.Category {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(typenames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.rewind()
    val categoryModel = CategoryQLModelAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)

    // The !! throws NullPointerException when the object had no __typename, even though the
    // fragment model was already parsed.
    return DorraNoQLModel.Category(
      __typename = __typename!!,
      categoryQLModel = categoryModel
    )
  }

  /**
   * Only __typename gets a name here; CategoryQLModelAdapter names its own fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DorraNoQLModel.Category) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CategoryQLModelAdapter.toJson(writer, customScalarAdapters, value.categoryQLModel)
  }

  val typenames: List<String> = listOf("__typename")
}
