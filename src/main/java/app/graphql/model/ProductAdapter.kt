/*
 * Reads and writes TalnoTiaCarouselOfferQLModel.Product as __typename followed by the
 * ProductCardFragment fields of the same object. It mirrors CardBlockContentAdapter for a
 * different wrapper type.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragmentAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ProductAdapter : a_2<TalnoTiaCarouselOfferQLModel.Product> {
    /**
     * The loop handles only index 0, __typename; any other result from U0 ends it.
     */
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Same steps as CardBlockContentAdapter.a, building TalnoTiaCarouselOfferQLModel.Product; a
     * missing __typename fails after the fragment is read.
     */
    override fun a(reader: e_2, customScalarAdapters: m_2): TalnoTiaCarouselOfferQLModel.Product {
        var typeName: String? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.o()
        val productCardFragment = ProductCardFragmentAdapter.fromJson(reader, customScalarAdapters)

        return TalnoTiaCarouselOfferQLModel.Product(
            typeName!!,
            productCardFragment,
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: TalnoTiaCarouselOfferQLModel.Product) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // toJson matches the fromJson used in a. The fragment's fields follow __typename in the
        // same object, with no m()/l() of their own.
        ProductCardFragmentAdapter.toJson(writer, customScalarAdapters, value.productCardFragment)
    }
}
