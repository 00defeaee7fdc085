/*
 * Handles SearchQuery.Category1 by reading __typename and then always rewinding, so
 * ObjectIdAdapter reads the same object into the OnCategory part without any typename check.
 * toJson writes __typename and lets ObjectIdAdapter add its fields to the same object.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFallbackAdapter : Adapter<SearchQuery.Category1> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Category1 {
        var __typename: String? = null
        var __onCategory: SearchQuery.OnCategory? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The name loop leaves the reader at the end of the object, so this rewind is needed
        // before ObjectIdAdapter reads, and the reader must support rewinding.
        reader.rewind()
        __onCategory = ObjectIdAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws a NullPointerException, and onCategory is whatever
        // ObjectIdAdapter returns.
        return SearchQuery.Category1(
            __typename = __typename!!,
            onCategory = __onCategory,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Category1) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The onCategory part is written into the object that already holds __typename.
        value.onCategory.let { ObjectIdAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
