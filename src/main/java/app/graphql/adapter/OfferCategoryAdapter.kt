/*
 * Handles SearchQuery.OfferCategory with the same two passes as the category adapter. The name
 * loop reads __typename, then rewind lets SearchCategoryQlAdapter read the whole object again into
 * a SearchCategoryQlModel. SearchAdapter reaches it through a nullable, buffered ObjectAdapter, so
 * a JSON null is handled before this point and the object can be rewound.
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

object OfferCategoryAdapter : Adapter<SearchQuery.OfferCategory> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.OfferCategory {
        var __typename: String? = null
        var __searchCategoryQlModel: SearchCategoryQlModel? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind must come after the name loop, because the loop leaves the reader at the end
        // of the object.
        reader.rewind()
        __searchCategoryQlModel = SearchCategoryQlAdapter.fromJson(reader, customScalarAdapters)


        // Both values are required, and a missing __typename or model throws a
        // NullPointerException here.
        return SearchQuery.OfferCategory(
            __typename = __typename!!,
            searchCategoryQlModel = __searchCategoryQlModel!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.OfferCategory) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SearchCategoryQlAdapter.toJson(writer, customScalarAdapters, value.searchCategoryQlModel)
    }
}
