/*
 * Maps the four-field badge JSON object to RenneMexQlModel.Badge and back. fromJson gathers each
 * field into a nullable local, then builds the Badge once the loop ends, while toJson writes the
 * same four names in a fixed order.
 */
package app.graphql.adapters

import app.graphql.adapters.RenneMexQlModel.Badge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BadgeAdapter : Adapter<Badge> {
  val FIELD_NAMES: List<String> = listOf(
  "backgroundColor",
  "id",
  "text",
  "textColor"
  )


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Badge {
    var backgroundColor: String? = null
    var id: Int? = null
    var text: String? = null
    var textColor: String? = null

    // Each index from selectName picks the FIELD_NAMES slot it matched, so keys may come in any
    // order and a repeated key overwrites the earlier value; any other result ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> textColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All four fields are required: one missing from the input leaves its local null, and its !!
    // throws here.
    return Badge(
      backgroundColor = backgroundColor!!,
      id = id!!,
      text = text!!,
      textColor = textColor!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Badge
  ) {
    writer.name("backgroundColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("textColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
  }
}
