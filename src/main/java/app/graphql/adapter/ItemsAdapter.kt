package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.search.filters.SearchQuery

/**
 * An Item wraps one required catalogCard, and CatalogCardAdapter reads that card by its typename.
 */
object ItemsAdapter : Adapter<SearchQuery.Item> {
   val RESPONSE_NAMES = listOf("catalogCard")

   override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): SearchQuery.Item {
      var __catalogCard: SearchQuery.CatalogCard? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __catalogCard = Adapters.objectAdapter(CatalogCardAdapter,true).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // A missing catalogCard throws NullPointerException from !!.
      return SearchQuery.Item(
         catalogCard = __catalogCard!!,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Item) {
      writer.name("catalogCard")
      Adapters.objectAdapter(CatalogCardAdapter,true).toJson(writer, customScalarAdapters, value.catalogCard)
   }
}
