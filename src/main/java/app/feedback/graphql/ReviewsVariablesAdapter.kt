/*
 * Serialises the query's variables, productId, page, pageSize, sortType and filters, as name and
 * value pairs on the writer. Reading them back is refused with an IllegalStateException.
 * Enum-typed values are emitted as their rawValue strings.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReviewsVariablesAdapter : Adapter<GetProductReviewsDetailsQuery> {

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetProductReviewsDetailsQuery {
        throw IllegalStateException("Variables can be only serialized, not deserialized")
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductReviewsDetailsQuery
    ) {
        // Fields are written in a fixed order without beginObject or endObject, so the caller must
        // already have opened the variables object.
        writer.name("productId")
        IntAdapter.toJson(writer, customScalarAdapters, value.productId)
        writer.name("page")
        IntAdapter.toJson(writer, customScalarAdapters, value.page)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("sortType")
        writer.value(value.sortType.rawValue)
        writer.name("filters")
        // Enum values are written as their raw strings
        writer.beginArray()
        // An empty filters list still produces an empty array rather than leaving the field out.
        for (filter in value.filters) {
            writer.value(filter.rawValue)
        }
        writer.endArray()
    }
}
