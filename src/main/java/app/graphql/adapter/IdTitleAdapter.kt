/*
 * Converts a GetFiltersQuery.SelectedCategory to and from an object with an integer id and a
 * string title. SearchResultsAdapter wraps it in a nullable, non-buffered ObjectAdapter for the
 * selectedCategory field.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.GetFiltersQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdTitleAdapter : Adapter<GetFiltersQuery.SelectedCategory> {
    val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFiltersQuery.SelectedCategory {
        var __id: Int? = null
        var __title: String? = null

        while (true) {
            // selectName gives the position in RESPONSE_NAMES, so 0 is id and 1 is title in
            // whatever order they arrive. For {"title":"A","id":3}, the first pass sets __title
            // and the second sets __id.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)

                1 -> __title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Both fields are required, and if either is missing its assertion throws a
        // NullPointerException.
        return GetFiltersQuery.SelectedCategory(
            id = __id!!,
            title = __title!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFiltersQuery.SelectedCategory) {
        writer.name("id")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
