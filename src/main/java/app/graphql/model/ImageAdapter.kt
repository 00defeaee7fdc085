/*
 * Reads and writes BannerBlockQLModel.Image by taking __typename first and then the
 * PhotoLinkQLModel fields from the same object. BannerBlockQLModelAdapter calls it for the image
 * field.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ImageAdapter : a_2<BannerBlockQLModel.Image> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: e_2, customScalarAdapters: m_2): BannerBlockQLModel.Image {
        var typeName: String? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.o()
        val photoLinkQLModel = PhotoLinkQLModelAdapter.a(reader, customScalarAdapters)

        // A missing __typename fails at !! only after PhotoLinkQLModelAdapter has read.
        return BannerBlockQLModel.Image(
            typeName!!,
            photoLinkQLModel,
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: BannerBlockQLModel.Image) {
        writer.i1("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)
        // high and low follow __typename inside the object that BannerBlockQLModelAdapter opened
        // with m().
        PhotoLinkQLModelAdapter.b(writer, customScalarAdapters, value.photoLinkQLModel)
    }
}
