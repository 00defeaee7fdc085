/*
 * Handles the top-level data object of SearchQuery. Its single field, makeSearch, is read and
 * written by SearchAdapter through Adapters.objectAdapter with false as its second argument. From
 * there, SearchAdapter hands off to the item, category and fast-category adapters.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MakeSearchAdapter2 : Adapter<SearchQuery.Data> {
   val RESPONSE_NAMES = listOf("makeSearch")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Data {
      var __makeSearch: SearchQuery.MakeSearch? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __makeSearch = Adapters.objectAdapter(SearchAdapter, false).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // makeSearch must be present, or the assertion throws a NullPointerException instead of
      // returning Data without it.
      return SearchQuery.Data(
         makeSearch = __makeSearch!!,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Data) {
      writer.name("makeSearch")
    Adapters.objectAdapter(SearchAdapter, false).toJson(writer, customScalarAdapters, value.makeSearch)
   }
}
