/*
 * Reads and writes one CardBlockGraphQLModel.Content: first the __typename field, then the
 * ProductCardFragment fields taken from the same object.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragmentAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object CardBlockContentAdapter : a_2<CardBlockGraphQLModel.Content> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: e_2, customScalarAdapters: m_2): CardBlockGraphQLModel.Content {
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

        // typeName!! is checked only after the fragment has been read, so a missing __typename
        // fails at that point.
        return CardBlockGraphQLModel.Content(
            typeName!!,
            productCardFragment,
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: CardBlockGraphQLModel.Content) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // No nesting call comes in between, so the fragment's fields follow __typename in the same
        // object. Callers supply the enclosing m()/l().
        ProductCardFragmentAdapter.toJson(writer, customScalarAdapters, value.productCardFragment)
    }

}
