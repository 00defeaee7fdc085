/*
 * Reads and writes the single id field of the OnCategory model, working inside an object the
 * caller has already opened. fromJson loops until selectName returns anything but 0 and then
 * requires id: if it was never read, the !! throws NullPointerException.
 */
package app.graphql.adapter

import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter
import q9.Adapters

object ObjectIdAdapter : Adapter<SearchQuery.OnCategory> {
    val fieldNames = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OnCategory {
        var id: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SearchQuery.OnCategory(
            id = id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OnCategory) {
        writer.name("id")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
