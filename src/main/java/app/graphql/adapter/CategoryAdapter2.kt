/*
 * Converts SearchQuery.Category to and from JSON. It reads __typename itself and passes the rest
 * to SearchCategoryQlAdapter, which reads the same JSON object again after a rewind. Unlike the
 * catalog card, the delegated model is always parsed and is required.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.category.SearchCategoryQlAdapter
import app.search.category.SearchCategoryQlModel
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter2 : Adapter<SearchQuery.Category> {
   val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Category {
      var __typename: String? = null
      var __searchCategoryQlModel: SearchCategoryQlModel? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The name loop has consumed the object up to its end, so rewind moves back to its start.
      // This needs a rewindable reader, which the buffered ObjectAdapter that SearchAdapter wraps
      // around this adapter supplies.
      reader.rewind()
      __searchCategoryQlModel = SearchCategoryQlAdapter.fromJson(reader, customScalarAdapters)

      // A missing __typename or a null result from SearchCategoryQlAdapter makes these assertions
      // throw a NullPointerException.
      return SearchQuery.Category(
         __typename = __typename!!,
         searchCategoryQlModel = __searchCategoryQlModel!!,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Category) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // SearchCategoryQlAdapter writes into the same object right after __typename, the same way
      // fromJson shares the object.
      SearchCategoryQlAdapter.toJson(writer, customScalarAdapters, value.searchCategoryQlModel)
   }
}
