/*
 * Converts ProductDescriptionQlModel.Product to and from a JSON object with a required array of
 * attribute strings, a required description and an optional shortDescription.
 * ProductDescriptionQueryAdapter reaches it through obj(), which supplies the object braces that
 * fromJson and toJson leave out. toJson always writes all three keys in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.adapters.ProductDescriptionQlModel.Product
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import q9.Adapter

object ProductAdapter3: Adapter<ProductDescriptionQlModel.Product> {
    private val RESPONSE_NAMES = listOf("attributes", "description", "shortDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
        var _attributes: List<String>? = null
        var _description: String? = null
        var _shortDescription: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter.list() reads an array of non-null strings. The array itself is not
                // wrapped in nullable() on this path.
                0 -> _attributes = StringAdapter.list().fromJson(reader, customScalarAdapters)
                1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // For input {"attributes": [], "description": "d"}, this builds an empty attributes list,
        // description "d" and a null shortDescription. Only the first two fields are checked with
        // !!.
        return Product(
            attributes = _attributes!!,
            description = _description!!,
            shortDescription = _shortDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.name("attributes")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.attributes)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("shortDescription")
        // A null shortDescription is written as an explicit JSON null, not skipped.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
}
