/*
 * Maps a JSON sku object with seven fields to CartNewQLModel.Sku and back. Three of those fields
 * are nested and use other adapters: characteristic values and photos as lists of objects, and
 * product as one object. fromJson collects the fields in any order, then builds the Sku. toJson
 * writes them in RESPONSE_NAMES order.
 */
package app.cart4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductDataAdapter : Adapter<CartNewQLModel.Sku> {

    /**
     * Each name's index must match its branch in fromJson. Reordering this list without the
     * branches would read, for example, "fullPrice" into availableAmount.
     */
    val RESPONSE_NAMES = listOf("id", "availableAmount", "characteristicValues", "fullPrice", "photos", "product", "sellPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartNewQLModel.Sku {
        var id: Int? = null
        var availableAmount: Int? = null
        var characteristicValues: List<CartNewQLModel.CharacteristicValue>? = null
        var fullPrice: Int? = null
        var photos: List<CartNewQLModel.Photo>? = null
        var product: CartNewQLModel.Product? = null
        var sellPrice: Int? = null

        // The loop ends on any selectName result outside 0 to 6. All seven fields must have been
        // read by then, or one of the !! throws a NullPointerException.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> availableAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads each element as a nested JSON object, and list() expects a JSON
                // array of them. photos on the next branches uses the same pattern.
                2 -> characteristicValues = CharacteristicValueAdapter.obj().list().fromJson(reader, customScalarAdapters)
                3 -> fullPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> photos = PhotoAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // product is a single nested object, so it has no list() wrapper.
                5 -> product = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
                6 -> sellPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return CartNewQLModel.Sku(id!!, availableAmount!!, characteristicValues!!, fullPrice!!, photos!!, product!!, sellPrice!!)
            }
} }

    /**
     * Every Sku field is written, none are skipped. toJson writes only name and value pairs and
     * leaves opening and closing the object to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Sku) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("availableAmount")
        IntAdapter.toJson(writer, customScalarAdapters, value.availableAmount)

        writer.name("characteristicValues")
		CharacteristicValueAdapter.obj().list().toJson( writer, customScalarAdapters, value.characteristicValues )

        writer.name("fullPrice")
        IntAdapter.toJson(writer, customScalarAdapters, value.fullPrice)

        writer.name("photos")
        PhotoAdapter.obj().list().toJson( writer, customScalarAdapters, value.photos )

        writer.name("product")
        ProductAdapter.obj().toJson( writer, customScalarAdapters, value.product )


        writer.name("sellPrice")
        IntAdapter.toJson(writer, customScalarAdapters, value.sellPrice)
    }
}
