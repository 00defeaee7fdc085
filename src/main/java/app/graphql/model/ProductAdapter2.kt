/*
 * Reads and writes one carousel product, pairing its __typename with a ProductCardFragment taken
 * from the same JSON object.
 */
package app.graphql.model

import app.offer.fragment.ProductCardFragmentAdapter

object ProductAdapter2 : q9.a_2<CarouselOfferQLModel.Product> {
    val typenameFieldNames = listOf("__typename")

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): CarouselOfferQLModel.Product {
        var typeName: String? = null
        while (true) {
            // This pass keeps only __typename; the first other key ends the loop and leaves the
            // remaining fields to ProductCardFragmentAdapter.
            when (reader.U0(typenameFieldNames)) {
                0 -> typeName = q9.c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.o()
        val productCardFragment = ProductCardFragmentAdapter.a(reader, customScalarAdapters)
        // A product object without __typename throws NullPointerException here.
        return CarouselOfferQLModel.Product(
            __typename = typeName!!,
            productCardFragment = productCardFragment
        )
    }

    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: CarouselOfferQLModel.Product) {
        writer.i1("__typename")
        q9.c_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written into the same object as __typename, with no
        // surrounding writer.m()/writer.l().
        ProductCardFragmentAdapter.b(writer, customScalarAdapters, value.productCardFragment)
    }
}
