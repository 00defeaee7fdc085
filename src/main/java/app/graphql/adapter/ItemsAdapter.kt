/*
 * Reads and writes one search result item, an object whose only field is catalogCard. The card
 * goes through CatalogCardAdapter, wrapped by Adapters.objectAdapter with true as its second
 * argument, in both directions.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemsAdapter : Adapter<SearchQuery.Item> {
   val RESPONSE_NAMES = listOf("catalogCard")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Item {
      var __catalogCard: SearchQuery.CatalogCard? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // catalogCard is required. If the field is missing, __catalogCard stays null and the
            // assertion in the return throws a NullPointerException.
            0 -> __catalogCard = Adapters.objectAdapter(CatalogCardAdapter,true).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return SearchQuery.Item(
         catalogCard = __catalogCard!!,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Item) {
      writer.name("catalogCard")
      Adapters.objectAdapter(CatalogCardAdapter,true).toJson(writer, customScalarAdapters, value.catalogCard)
   }
}
