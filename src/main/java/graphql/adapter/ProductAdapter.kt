/*
 * Maps the product object, which carries a single required integer feedbackQuantity, to and from
 * Product with the same keyed-slot loop as the sibling adapters.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.adapter.ProductReviewsQlModel.Product

object ProductAdapter : Adapter<Product> {
    val FIELDS = listOf("feedbackQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
        var __feedbackQuantity: Int? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __feedbackQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A product object lacking feedbackQuantity fails at this force-unwrap with
        // NullPointerException.
        return Product(
            feedbackQuantity = __feedbackQuantity!!
        )
    }

    /**
     * Writes feedbackQuantity alone, and the caller's obj() wrapper supplies the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.name("feedbackQuantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.feedbackQuantity)
    }
}
