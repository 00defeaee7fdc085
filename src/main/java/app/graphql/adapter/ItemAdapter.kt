/*
 * Parses a fast-category entry in two passes over one JSON object. First the name loop picks out
 * __typename, then rewind lets FastCategoriesQlAdapter read the same object into a
 * FastCategoriesQlModel. SearchAdapter calls it through a buffered ObjectAdapter, so the rewind
 * has a stored object to return to.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.category.FastCategoriesQlAdapter
import app.search.category.FastCategoriesQlModel
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * This adapter handles SearchQuery.SolvoRio, and every field beyond __typename comes from
 * FastCategoriesQlAdapter.
 */
object ItemAdapter : Adapter<SearchQuery.SolvoRio> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.SolvoRio {
        var __typename: String? = null
        var fastCategoriesQlModel: FastCategoriesQlModel? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, FastCategoriesQlAdapter would start at the end of the object that
        // the name loop has already walked.
        reader.rewind()
        fastCategoriesQlModel = FastCategoriesQlAdapter.fromJson(reader, customScalarAdapters)

        // Both __typename and the model are required, and either one missing gives a
        // NullPointerException.
        return SearchQuery.SolvoRio(
            __typename = __typename!!,
            fastCategoriesQlModel = fastCategoriesQlModel!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.SolvoRio) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The model's fields go into the object that already holds __typename, and the caller
        // opens and closes that object.
        FastCategoriesQlAdapter.toJson(writer, customScalarAdapters, value.fastCategoriesQlModel)
    }
}
