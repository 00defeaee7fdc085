/*
 * Reads and writes a recommendation block: a required name string and an optional list of cards.
 * Each card is delegated to ProductDetailsAdapter, wrapped as an object, then a list, then a
 * nullable value.
 */
package app.graphql.adapters

import app.graphql.adapters.RenneMexQlModel.Block
import app.graphql.adapters.RenneMexQlModel.Card
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BlockAdapter : Adapter<Block> {
  val FIELD_NAMES: List<String> = listOf(
  "name",
  "cards"
  )


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block {
    var name: String? = null
    var cards: List<Card>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Because of nullable(), a JSON null here leaves cards null instead of failing; an absent
        // key also leaves it null, and no !! is applied to cards below.
        1 -> cards = ProductDetailsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Block(
      name = name!!,
      cards = cards
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // The same wrapper chain writes the list, so a null cards value is written as JSON null rather
    // than skipped.
    writer.name("cards")
    ProductDetailsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.cards)
  }
}
