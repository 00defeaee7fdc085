/*
 * Maps the Product of ProductRelatedQlModel to a JSON object whose only field, "category", is an
 * optional nested object. CategoryAdapter reads and writes that object through obj().
 * ProductRelatedQueryAdapter uses this adapter for the "product" field of its response.
 */
package app.graphql.adapters

import app.graphql.adapters.ProductRelatedQlModel.Category
import app.graphql.adapters.ProductRelatedQlModel.Product
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import q9.Adapter

object CategoryWrapperAdapter: Adapter<ProductRelatedQlModel.Product> {
    private val RESPONSE_NAMES = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product {
        var _category: Category? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets "category": null give a null category. A missing field also
                // leaves it null, so no check at this level fails when the field is absent.
                0 -> _category = CategoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Product(
            category = _category
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.name("category")
        CategoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
}
