/*
 * Reads and writes a Comment as a JSON object with two required string fields. toJson always
 * writes "type" first and then "value".
 */
package app.graphql.adapters

import app.graphql.adapters.ProductDescriptionSpecificQlModel.Comment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter

object CommentAdapter: Adapter<ProductDescriptionSpecificQlModel.Comment> {
    /**
     * Each name's position in this list is the number that fromJson's when branches match.
     * Reordering the list means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Comment {
        var _type: String? = null
        var _value: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each !! throws a NullPointerException if its field never appeared in the object. A field
        // that appears twice keeps the last value read.
        return Comment(
            type = _type!!,
            value = _value!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Comment) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
