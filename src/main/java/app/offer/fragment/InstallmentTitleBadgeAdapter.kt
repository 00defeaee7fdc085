/*
 * Reads and writes an InstallmentTitleBadge, whose four fields are all required: an integer id and
 * three strings. a and b only forward to fromJson and toJson, so either entry point behaves the
 * same.
 */
package app.offer.fragment

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object InstallmentTitleBadgeAdapter : a_2<InstallmentTitleBadge> {
    val RESPONSE_NAMES: List<String> = listOf(

        "id",
        "backgroundColor",
        "text",
        "textColor"
    )
    override fun a(reader: e_2, customScalarAdapters: m_2): InstallmentTitleBadge =
        fromJson(reader, customScalarAdapters)

    override fun b(writer: f_2, customScalarAdapters: m_2, value: InstallmentTitleBadge) =
        toJson(writer, customScalarAdapters, value)

    override fun fromJson(reader: e_2, customScalarAdapters: m_2): InstallmentTitleBadge {
        var id: Int? = null
        var backgroundColor: String? = null
        var text: String? = null
        var textColor: String? = null
        while (true) {
            // Branch numbers match RESPONSE_NAMES positions, 0 = "id" through 3 = "textColor".
            // Keep both, and the writer steps in toJson, in step when adding a field.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> backgroundColor = c_2.a.a(reader, customScalarAdapters)
                2 -> text = c_2.a.a(reader, customScalarAdapters)
                3 -> textColor = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException for a field the loop never reached. For example, a
        // badge with id, text and textColor but no backgroundColor fails instead of producing a
        // partial badge.
        return InstallmentTitleBadge(
            id = id!!,
            backgroundColor = backgroundColor!!,
            text = text!!,
            textColor = textColor!!
        )
    }
    /**
     * Keys are written unconditionally and in RESPONSE_NAMES order.
     */
    override fun toJson(writer: f_2, customScalarAdapters: m_2, value: InstallmentTitleBadge) {

        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)

        writer.i1("backgroundColor")
        c_2.a.b(writer, customScalarAdapters, value.backgroundColor)

        writer.i1("text")
        c_2.a.b(writer, customScalarAdapters, value.text)

        writer.i1("textColor")
        c_2.a.b(writer, customScalarAdapters, value.textColor)
    }
}
