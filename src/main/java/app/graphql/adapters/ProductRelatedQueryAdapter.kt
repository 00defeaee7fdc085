/*
 * Converts ProductRelatedQlModel to and from a JSON object with a required "product" field and an
 * optional "related" array. CategoryWrapperAdapter handles the product, and
 * TitleSubtitleLinkAdapter handles each related element. fromJson and toJson forward to readData
 * and writeData, which read or write only the fields and not the enclosing braces.
 */
package app.graphql.adapters

import app.graphql.adapters.ProductRelatedQlModel.Product
import app.graphql.adapters.ProductRelatedQlModel.Related
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import q9.Adapter

object ProductRelatedQueryAdapter: Adapter<ProductRelatedQlModel> {
    private val RESPONSE_NAMES = listOf("product", "related")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = readData(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRelatedQlModel) = writeData(writer, customScalarAdapters, value)

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductRelatedQlModel {
        var _product: Product? = null
        var _related: List<Related?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _product = CategoryWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out. Each element goes through obj() and may be
                // null, list() builds the array, and the outer nullable() lets the whole array be
                // null. So [null, {...}] keeps a null entry, and "related": null gives a null
                // list.
                1 -> _related = TitleSubtitleLinkAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The product must appear or the !! throws. Related may be absent and then stays null.
        return ProductRelatedQlModel(
            product = _product!!,
            related = _related
        )
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductRelatedQlModel) {
        writer.name("product")
        CategoryWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.product)

        writer.name("related")
        // The same wrapper chain as in readData writes "related": null for a null list and null
        // for each null entry.
        TitleSubtitleLinkAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.related)
    }
}
