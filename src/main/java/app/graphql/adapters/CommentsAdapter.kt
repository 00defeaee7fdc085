/*
 * Converts the Product of ProductDescriptionSpecificQlModel to and from a JSON object whose
 * "comments" array holds objects. CommentAdapter handles each of those objects through obj().
 */
package app.graphql.adapters

import app.graphql.adapters.ProductDescriptionSpecificQlModel.Comment
import app.graphql.adapters.ProductDescriptionSpecificQlModel.Product
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import q9.Adapter

object CommentsAdapter: Adapter<ProductDescriptionSpecificQlModel.Product> {
    private val RESPONSE_NAMES = listOf("comments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
        var _comments: List<Comment>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither the list nor its elements are wrapped in nullable(), so this path reads
                // the array and every comment in it as non-null.
                0 -> _comments = CommentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An empty array gives an empty list and passes the !!. Only a missing "comments" field
        // fails here.
        return Product(
            comments = _comments!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.name("comments")
        CommentAdapter.obj().list().toJson(writer, customScalarAdapters, value.comments)
    }
}
