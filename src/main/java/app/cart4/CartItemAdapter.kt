/*
 * Maps one cart line, a quantity plus a nested sku object, between JSON and CartNewQLModel.
 * fromJson and toJson only forward to read and write. ProductDataAdapter handles the sku in both
 * directions. On reading, ObjectAdapter supplies the sku's object braces; on writing, this code
 * adds them itself.
 */
package app.cart4

import app.orders2.writeNamed
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import q9.Adapters

object CartItemAdapter : q9.Adapter<CartNewQLModel> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel {
        return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel {
        var amount: Int? = null
        var sku: CartNewQLModel.Sku? = null
        while (true) {
            // Indexes follow FIELD_NAMES order: 0 is amount and 1 is sku. Any other result ends
            // the loop.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> amount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> sku = ObjectAdapter(ProductDataAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so missing either throws NullPointerException here.
        return CartNewQLModel(amount!!, sku!!)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel) {
        writer.name("amount")
        // writes the amount, then the name of the next field
        Adapters.IntAdapter.writeNamed(value.amount, writer, customScalarAdapters, "sku")
        // The sku field name was already passed to writeNamed, so only its object braces are
        // opened here. Without them, the sku's fields would be written flat into the cart line.
        writer.beginObject()
        ProductDataAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.endObject()
    }

    val FIELD_NAMES = listOf("amount", "sku")
}
