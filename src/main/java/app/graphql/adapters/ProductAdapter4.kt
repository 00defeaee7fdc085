/*
 * Reads and writes ProductDescriptionSpecificQlModel, whose only field "product" is handled by
 * CommentsAdapter. a and b only forward to readProduct and writeProduct, and @JvmStatic also
 * exposes those two as static methods for Java callers.
 */
package app.graphql.adapters

import q9.a_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductAdapter4 : a_2<ProductDescriptionSpecificQlModel> {
    val RESPONSE_NAMES = listOf("product")

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductDescriptionSpecificQlModel {
        return readProduct(reader, customScalarAdapters)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductDescriptionSpecificQlModel
    ) {
        writeProduct(writer, customScalarAdapters, value)
    }

    @JvmStatic
    fun readProduct(reader: e_2, customScalarAdapters: m_2): ProductDescriptionSpecificQlModel {
        // Reading wraps CommentsAdapter in x_2, while writeProduct calls CommentsAdapter.b
        // directly between writer.m() and writer.l(), so a change to one side must be matched on
        // the other. A missing "product" leaves this null and product!! throws.
        var product: ProductDescriptionSpecificQlModel.Product? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> product = x_2(CommentsAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProductDescriptionSpecificQlModel(
                product = product!!
        )
    }

    @JvmStatic
    fun writeProduct(
        writer: f_2,
        customScalarAdapters: m_2,
        value: ProductDescriptionSpecificQlModel
    ) {
        writer.i1("product")
        // Wraps the nested product fields
        writer.m()
        CommentsAdapter.b(writer, customScalarAdapters, value.product)
        writer.l()
    }
}
