/*
 * Converts one product of an image offer block to and from ImageOfferBlockQLModel.Product. It
 * pairs the product's __typename with a ProductCardFragment that ProductCardFragmentAdapter reads
 * from the same object after a rewind. Because of the rewind, ImageOfferBlockAdapter applies
 * obj(true) to each list element before this adapter sees it.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter3 : Adapter<ImageOfferBlockQLModel.Product> {
    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOfferBlockQLModel.Product {
        var typename: String? = null
        // The first selectName result other than 0 ends the loop. The rewind then gives the
        // fragment the full product object.
        while (true) {
            when (reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val productCard = ProductCardFragmentAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if the product had no __typename key.
        return ImageOfferBlockQLModel.Product(typename!!, productCard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOfferBlockQLModel.Product) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The product card fields follow __typename in the same object. The braces come from the
        // obj(true) wrapper around each list element.
        ProductCardFragmentAdapter.toJson(writer, customScalarAdapters, value.productCardFragment)
    }
}
