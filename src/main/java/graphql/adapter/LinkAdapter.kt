/*
 * Reads and writes a photo link made of two required strings, low and high, using the same
 * keyed-slot loop as the other adapters here.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.adapter.ProductReviewsQlModel.Link

object LinkAdapter : Adapter<Link> {
    val FIELDS = listOf("low", "high")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link {
        var __low: String? = null
        var __high: String? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __low = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __high = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both strings are required, so a link missing either key throws NullPointerException
        // rather than yielding a partial Link.
        return Link(
            low = __low!!,
            high = __high!!
        )
    }

    /**
     * Writes low then high without braces, which the obj() wrapper in PhotoAdapter adds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Link) {
        writer.name("low")
        StringAdapter.toJson(writer, customScalarAdapters, value.low)
        writer.name("high")
        StringAdapter.toJson(writer, customScalarAdapters, value.high)
    }
}
