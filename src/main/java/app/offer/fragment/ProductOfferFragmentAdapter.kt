/*
 * Reads and writes a ProductOfferFragment. It holds due through
 * customScalarAdapters.e<Long>(roundNegated), three nullable strings, and an optional image object
 * handled by ImageAdapter. a and b forward to fromJson and toJson.
 */
package app.offer.fragment

import app.input.keys.roundNegated
import q9.a_2
import q9.c_2
import q9.m_2
import q9.x_2
import u9.e_2
import u9.f_2

object ProductOfferFragmentAdapter : a_2<ProductOfferFragment> {
    val RESPONSE_NAMES: List<String> = listOf(

        "due",
        "icon",
        "image",
        "text",
        "textColor"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): ProductOfferFragment =
        fromJson(reader, customScalarAdapters)

    override fun b(writer: f_2, customScalarAdapters: m_2, value: ProductOfferFragment) =
        toJson(writer, customScalarAdapters, value)

    override fun fromJson(reader: e_2, customScalarAdapters: m_2): ProductOfferFragment {
        var due: Long? = null
        var icon: String? = null
        var image: ProductOfferFragment.Image? = null
        var text: String? = null
        var textColor: String? = null
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                // The same expression for due appears in toJson, so any change to how due is read
                // must be mirrored there.
                0 -> due = c_2.b(customScalarAdapters.e<Long>(roundNegated)).a(reader, customScalarAdapters)
                1 -> icon = c_2.i.a(reader, customScalarAdapters)
                // image goes through c_2.b with x_2(ImageAdapter, true). Inside a present image
                // object, ImageAdapter still requires __typename and throws without it.
                2 -> image = c_2.b(x_2(ImageAdapter, true)).a(reader, customScalarAdapters)
                3 -> text = c_2.i.a(reader, customScalarAdapters)
                4 -> textColor = c_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field uses !!, so an empty offer object yields a ProductOfferFragment with all five
        // fields null instead of an exception.
        return ProductOfferFragment(
            due = due,
            icon = icon,
            image = image,
            text = text,
            textColor = textColor
        )
    }
    /**
     * All five keys are written in RESPONSE_NAMES order whether or not their values are null,
     * since every writer.i1 call is unconditional.
     */
    override fun toJson(writer: f_2, customScalarAdapters: m_2, value: ProductOfferFragment) {

        writer.i1("due")
        c_2.b(customScalarAdapters.e<Long>(roundNegated)).b(writer, customScalarAdapters, value.due)

        writer.i1("icon")
        c_2.i.b(writer, customScalarAdapters, value.icon)

        writer.i1("image")
        c_2.b(x_2(ImageAdapter, true)).b(writer, customScalarAdapters, value.image)

        writer.i1("text")
        c_2.i.b(writer, customScalarAdapters, value.text)

        writer.i1("textColor")
        c_2.i.b(writer, customScalarAdapters, value.textColor)
    }
}
