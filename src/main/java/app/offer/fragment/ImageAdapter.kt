/*
 * Maps an offer image to ProductOfferFragment.Image. The object's __typename is read by name, and
 * PhotoLinkQLModelAdapter parses the rest of the same object into photoLinkQLModel. Writing emits
 * __typename, then the photo link fields in that same object.
 */
package app.offer.fragment

import app.graphql.model.PhotoLinkQLModelAdapter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ImageAdapter : a_2<ProductOfferFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): ProductOfferFragment.Image {
        var _typename: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.o()
        val photoLinkQLModel = PhotoLinkQLModelAdapter.fromJson(reader, customScalarAdapters)
        // __typename!! throws NullPointerException when the image object has no typename.
        return ProductOfferFragment.Image(
            __typename = _typename!!,
            photoLinkQLModel = photoLinkQLModel
        )
    }
    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductOfferFragment.Image) {

        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        PhotoLinkQLModelAdapter.RESPONSE_NAMES
        // No key precedes this call, so the photo link fields sit beside __typename rather than
        // under a nested name.
        PhotoLinkQLModelAdapter.toJson(writer, customScalarAdapters, value.photoLinkQLModel)
    }
}
