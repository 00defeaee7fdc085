/*
 * Converts a Reply, holding content, a creation time and the replying shop, between the model and
 * GraphQL response JSON. Every field is optional, so fromJson never fails for a missing field; it
 * leaves that field null. The time uses the Timestamp custom scalar, represented as a Long. The
 * shop is delegated to ShopAdapter.
 */
package app.feedback.graphql

import app.graphql.type.Timestamp
import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ReviewAdapter2 : Adapter<GetProductReviewsDetailsQuery.Reply> {

    val FIELD_NAMES =
            listOf("content", "dateCreated", "shop")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetProductReviewsDetailsQuery.Reply {
        var content: String? = null
        var dateCreated: Long? = null
        var shop: GetProductReviewsDetailsQuery.Shop? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter for the Timestamp scalar is looked up in customScalarAdapters on
                // each call, typed as Long; nullable() lets a JSON null through as null.
                1 -> dateCreated = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().fromJson(reader, customScalarAdapters)
                2 -> shop = ShopAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductReviewsDetailsQuery.Reply(
                content = content,
                dateCreated = dateCreated,
                shop = shop
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductReviewsDetailsQuery.Reply
    ) {
        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("dateCreated")
        customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().toJson(writer, customScalarAdapters, value.dateCreated)
        writer.name("shop")
        // All three names are written even when a value is null, so the output always contains
        // content, dateCreated and shop.
        ShopAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.shop)
    }
}
