/*
 * Converts a GetFiltersQuery.Range, an object with a double min and max, to and from JSON. toJson
 * always writes min and then max, while fromJson accepts them in either order.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.GetFiltersQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter : Adapter<GetFiltersQuery.Range> {
    val RESPONSE_NAMES = listOf("min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFiltersQuery.Range {
        var __min: Double? = null
        var __max: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is min and index 1 is max, as in RESPONSE_NAMES. For
                // {"max":10.0,"min":2.5}, __max is filled first and then __min, giving Range(min =
                // 2.5, max = 10.0).
                0 -> __min = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)

                1 -> __max = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The values are kept as read, with no check on how min relates to max. A missing bound
        // throws a NullPointerException.
        return GetFiltersQuery.Range(
            min = __min!!,
            max = __max!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFiltersQuery.Range) {
        writer.name("min")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.min)

        writer.name("max")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}
