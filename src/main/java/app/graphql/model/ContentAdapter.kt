/*
 * Reads and writes one entry of a top banner block's content list, pairing its __typename with a
 * TopBannerQLModel taken from the same JSON object.
 */
package app.graphql.model

object ContentAdapter : q9.a_2<TopBannerBlockQLModel.Content> {
    val typenameFieldNames = listOf("__typename")

    override fun a(reader: u9.e_2, customScalarAdapters: q9.m_2): TopBannerBlockQLModel.Content {
        var typeName: String? = null
        while (true) {
            when (reader.U0(typenameFieldNames)) {
                0 -> typeName = q9.c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.o()
        // Unlike the other fragment adapters here, the banner is read through
        // OfferAdapter.fromJson with customScalarAdapters.adapters rather than an a() call.
        val topBannerQLModel = OfferAdapter.fromJson(reader, customScalarAdapters.adapters)
        return TopBannerBlockQLModel.Content(
            __typename = typeName!!,
            topBannerQLModel = topBannerQLModel
        )
    }

    override fun b(writer: u9.f_2, customScalarAdapters: q9.m_2, value: TopBannerBlockQLModel.Content) {
        writer.i1("__typename")
        q9.c_2.a.b(writer, customScalarAdapters, value.__typename)
        // Mirrors the read: __typename first, then the banner's fields in the same object, with no
        // nesting of their own.
        OfferAdapter.toJson(writer, customScalarAdapters.adapters, value.topBannerQLModel)
    }
}
