/*
 * Converts banner blocks to and from BannerBlockQLModel. a loops over U0 with RESPONSE_NAMES,
 * keeps each field in a nullable local, and passes the image to ImageAdapter through x_2. It
 * builds the model once U0 returns any index outside 0..4. b writes each name with i1 and then its
 * value, in the same order as RESPONSE_NAMES.
 */
package app.graphql.model

import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2
import u9.h_2
import wg.w0_2

object BannerBlockQLModelAdapter : a_2<BannerBlockQLModel> {

    /**
     * The position of each name here is its branch number in the when in a. For example, "link" is
     * 3, so reordering this list means changing the when as well.
     */
    val RESPONSE_NAMES = listOf("image", "id", "title", "link", "description")

    override fun a(reader: e_2, customScalarAdapters: m_2): BannerBlockQLModel {
        var imageQLModel: BannerBlockQLModel.Image? = null
        var id: Int? = null
        var title: String? = null
        var link: String? = null
        var description: String? = null

        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> imageQLModel =
                    x_2(ImageAdapter, true)
                        .a(reader, customScalarAdapters)

                1 -> id = c_2.b.a(reader, customScalarAdapters)
                2 -> title = c_2.a.a(reader, customScalarAdapters)
                3 -> link = c_2.i.a(reader, customScalarAdapters)
                4 -> description = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing image, id or title throws NullPointerException at !!, while an absent link or
        // description stays null. If a key repeats, the last value read is kept.
        return BannerBlockQLModel(
            imageQLModel!!,
            id!!,
            title!!,
            link,
            description
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: BannerBlockQLModel,
    ) {
        writer.i1("image")
        // Writers that do not build a map get the object buffered first and copied over
        if (writer !is h_2) {
            val buffer = h_2()
            buffer.m()
            ImageAdapter.b(buffer, customScalarAdapters, value.image)
            buffer.l()
            w0_2.F(writer, buffer.e()!!)
        } else {
            // ImageAdapter.b writes only the fields, so this m()/l() pair is what encloses them.
            writer.m()
            ImageAdapter.b(writer, customScalarAdapters, value.image)
            writer.l()
        }

        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)

        writer.i1("link")
        c_2.i.b(writer, customScalarAdapters, value.link)

        writer.i1("description")
        c_2.i.b(writer, customScalarAdapters, value.description)
    }
}
