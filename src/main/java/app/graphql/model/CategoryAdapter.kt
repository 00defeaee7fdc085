/*
 * Reads and writes TalnoTiaCarouselOfferQLModel.Category: __typename comes from its own loop, then
 * the remaining category fields come through CategoryQLModelAdapter on the same object.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CategoryAdapter : a_2<TalnoTiaCarouselOfferQLModel.Category> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: e_2, customScalarAdapters: m_2): TalnoTiaCarouselOfferQLModel.Category {
        var typeName: String? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.o()
        val categoryQLModel = CategoryQLModelAdapter.a(reader, customScalarAdapters)

        // typeName!! is checked after CategoryQLModelAdapter has read, so a missing __typename
        // fails only then.
        return TalnoTiaCarouselOfferQLModel.Category(
            typeName!!,
            categoryQLModel,
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: TalnoTiaCarouselOfferQLModel.Category) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // This writes into the same object as __typename, and this method opens no object of its
        // own.
        CategoryQLModelAdapter.b(writer, customScalarAdapters, value.categoryQLModel)
    }
}
