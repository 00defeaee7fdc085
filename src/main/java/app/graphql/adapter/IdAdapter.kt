/*
 * Maps a GetFiltersQuery.Parent to and from a JSON object that carries one integer id. The name
 * loop passes over any other field, and toJson writes only id.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.GetFiltersQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<GetFiltersQuery.Parent> {
    val RESPONSE_NAMES = listOf("id")

    /**
     * An absent id leaves __id null, and the assertion in the return then throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFiltersQuery.Parent {
        var __id: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetFiltersQuery.Parent(
            id = __id!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFiltersQuery.Parent) {
        writer.name("id")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
