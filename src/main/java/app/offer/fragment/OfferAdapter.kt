/*
 * Reads and writes ProductCardFragment.Offer. The __typename comes from the field loop, and then
 * ProductOfferFragmentAdapter parses a ProductOfferFragment from the same reader.
 */
package app.offer.fragment

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object OfferAdapter : a_2<ProductCardFragment.Offer> {
    val RESPONSE_NAMES = listOf<String>(
        "__typename",
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): ProductCardFragment.Offer {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The offer fragment is read unconditionally, unlike the badge fragments, which depend on
        // a SharedFlowFactory.w check.
        reader.o()
        val productOfferFragment = ProductOfferFragmentAdapter.a(reader, customScalarAdapters)

        // A missing __typename surfaces as NullPointerException from !! only after the fragment
        // has already been read.
        return ProductCardFragment.Offer(
                __typename = __typename!!,
                productOfferFragment = productOfferFragment
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductCardFragment.Offer)  {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        ProductOfferFragmentAdapter.b(writer, customScalarAdapters, value.productOfferFragment)
    }
}
