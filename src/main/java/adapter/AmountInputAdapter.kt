/*
 * Serializes a CartItemInput as two fields, amount then skuId, each written through the Int
 * adapter into a JSON object that the caller opens and closes.
 */
package adapter

import q9.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import app.search.input.CartItemInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AmountInputAdapter : Adapter<CartItemInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartItemInput {
        // Input values are only ever written into requests, so reading one back is treated as a
        // programming error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CartItemInput
    ) {
        writer.name("amount")
        IntAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("skuId")
        IntAdapter.toJson(writer, customScalarAdapters, value.skuId)
    }
}
