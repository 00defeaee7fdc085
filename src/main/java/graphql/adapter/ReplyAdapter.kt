/*
 * Converts a reply object whose single field, shop, may be absent or null. ShopAdapter handles the
 * nested object through obj(), and nullable() passes null through in both directions.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import graphql.adapter.ProductReviewsQlModel.Reply
import graphql.adapter.ProductReviewsQlModel.Shop

object ReplyAdapter : Adapter<Reply> {
    val FIELDS = listOf("shop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reply {
        var __shop: Shop? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __shop = ShopAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing here is required, so a reply object with no shop key still builds, with shop =
        // null.
        return Reply(
            shop = __shop
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reply) {
        writer.name("shop")
        ShopAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shop)
    }
}
