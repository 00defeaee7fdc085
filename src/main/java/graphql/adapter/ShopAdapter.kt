/*
 * Reads and writes the shop inside a reply, which carries only a required integer id.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.adapter.ProductReviewsQlModel.Shop

object ShopAdapter : Adapter<Shop> {
    val FIELDS = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop {
        var __id: Int? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __id = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A shop object present without id throws NullPointerException. A null shop never reaches
        // this point, because the nullable() wrapper in ReplyAdapter returns null first.
        return Shop(
            id = __id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
