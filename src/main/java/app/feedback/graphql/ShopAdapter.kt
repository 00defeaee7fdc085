/*
 * Reads and writes the Shop object nested in a reply: title and url as plain strings, and avatar
 * as an optional object read through HighAdapter. fromJson collects fields until selectName gives
 * a result outside the three positions, then builds the Shop. toJson writes the three fields back
 * in FIELD_NAMES order.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object ShopAdapter : Adapter<GetProductReviewsDetailsQuery.Shop> {

    val FIELD_NAMES =
            listOf("title", "url", "avatar")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetProductReviewsDetailsQuery.Shop {
        var title: String? = null
        var url: String? = null
        var avatar: GetProductReviewsDetailsQuery.Avatar? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // title and url use StringAdapter rather than the nullable variant, and must be
                // present for the !! in the Shop constructor call to pass.
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                // avatar may be absent or null; nullable() passes a JSON null through, and
                // ObjectAdapter reads a present object with HighAdapter.
                2 -> avatar = ObjectAdapter(HighAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductReviewsDetailsQuery.Shop(
                title = title!!,
                url = url!!,
                avatar = avatar
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductReviewsDetailsQuery.Shop
    ) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("avatar")
        ObjectAdapter(HighAdapter, false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
}
