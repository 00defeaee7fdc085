/*
 * Reads and writes SearchQuery.CharacteristicValue as an object that holds only an integer id. It
 * has the same shape as the filters Parent adapter but serves the search query type.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter : Adapter<SearchQuery.CharacteristicValue> {
   val RESPONSE_NAMES = listOf("id")

   /**
    * Fields other than id do not set anything. If id never appears, the assertion below throws a
    * NullPointerException instead of returning a value with no id.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.CharacteristicValue {
      var __id: Int? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)

            else -> break
         }
      }

      return SearchQuery.CharacteristicValue(
         id = __id!!,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.CharacteristicValue) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
