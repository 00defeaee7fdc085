/*
 * Reads and writes BottomTextBadgeFragment field by field. Reading loops over reader.U0, stores
 * each matched value in a nullable local, and builds the object once an unmatched index comes
 * back. Writing emits the fields in RESPONSE_NAMES order.
 */
package app.offer.fragment

import app.orders2.ValueWriter
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object BottomTextBadgeFragmentAdapter : a_2<BottomTextBadgeFragment> {
    /**
     * Each name's position is the index matched by the when below, so reordering this list
     * requires renumbering the branches.
     */
    val RESPONSE_NAMES = listOf<String>(
        "id",
        "backgroundColor",
        "description",
        "link",
        "text",
        "textColor",
    )

    override fun a(reader: e_2, customScalarAdapters: m_2): BottomTextBadgeFragment {
        var id: Int? = null
        var backgroundColor: String? = null
        var description: String? = null
        var link: String? = null
        var text: String? = null
        var textColor: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (true) {
            // Any index outside 0 to 5 ends reading. id, backgroundColor, text and textColor must
            // have been seen by then or !! throws NullPointerException, while description and link
            // may stay null.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> backgroundColor = c_2.a.a(reader, customScalarAdapters)
                2 -> description = c_2.i.a(reader, customScalarAdapters)
                3 -> link = c_2.i.a(reader, customScalarAdapters)
                4 -> text = c_2.a.a(reader, customScalarAdapters)
                5 -> textColor = c_2.a.a(reader, customScalarAdapters)
                else -> return BottomTextBadgeFragment(
                id = id!!,
                backgroundColor = backgroundColor!!,
                description = description,
                link = link,
                text = text!!,
                textColor = textColor!!,
                )
            }
        }
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: BottomTextBadgeFragment) {
        writer.i1("id")
        // ValueWriter.write receives the id value, the same adapter used to read it, and the name
        // of the next field.
        ValueWriter.write(value.id, c_2.b, writer = writer, customScalarAdapters = customScalarAdapters,writeIgnoringName = "backgroundColor")
        c_2.a.b(writer, customScalarAdapters, value.backgroundColor)

        writer.i1("description")
        c_2.i.b(writer, customScalarAdapters, value.description)

        writer.i1("link")
        c_2.i.b(writer, customScalarAdapters, value.link)

        writer.i1("text")
        c_2.a.b(writer, customScalarAdapters, value.text)

        writer.i1("textColor")
        c_2.a.b(writer, customScalarAdapters, value.textColor)
    }
}
