/*
 * Reads and writes a whole ProductDescriptionQlModel and delegates its single "product" field to
 * ProductAdapter3 wrapped in obj(). fromJson and toJson only forward to readData and writeData.
 * Those two methods can also be called directly with a reader or writer that is already inside the
 * enclosing object.
 */
package app.graphql.adapters

import app.graphql.adapters.ProductDescriptionQlModel.Product
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import q9.Adapter

object ProductDescriptionQueryAdapter: Adapter<ProductDescriptionQlModel> {
    private val RESPONSE_NAMES = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDescriptionQlModel = readData(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDescriptionQlModel) = writeData(writer, customScalarAdapters, value)

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDescriptionQlModel {
        var _product: Product? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Without nullable(), "product" is read only as an object.
                0 -> _product = ProductAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response with no "product" field leaves _product null, and the !! throws. So a model
        // built here always holds a product.
        return ProductDescriptionQlModel(
            product = _product!!
        )
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDescriptionQlModel) {
        writer.name("product")
        ProductAdapter3.obj().toJson(writer, customScalarAdapters, value.product)
    }
}
