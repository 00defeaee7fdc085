/*
 * Converts a Category to and from a JSON object with one integer field, "id". fromJson reads
 * fields until selectName returns a result that no when branch matches.
 */
package app.graphql.adapters

import app.graphql.adapters.ProductRelatedQlModel.Category
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapter

object CategoryAdapter: Adapter<ProductRelatedQlModel.Category> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Category {
        var _id: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The id is required. If the object had no "id" field, _id is still null, and the !!
        // throws a NullPointerException instead of building a Category.
        return Category(
            id = _id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Category) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
