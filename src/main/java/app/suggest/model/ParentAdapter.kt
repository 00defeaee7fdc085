/*
 * Reads and writes SuggestCategory.Parent through one key, "title", in the same pattern as
 * ImageLinkAdapter.
 */
package app.suggest.model

import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ParentAdapter : a_2<SuggestCategory.Parent> {
    val RESPONSE_NAMES: List<String> = listOf("title")
    override fun a(reader: e_2, customScalarAdapters: m_2): SuggestCategory.Parent {
        var title: String? = null
        // Loops until U0 returns anything but 0; each 0 stores title, so a later one overwrites an
        // earlier one.
        while (true) {
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing title makes title!! throw NullPointerException.
        return SuggestCategory.Parent(
            title = title!!
        )
    }

    override fun b(writer: f_2, customScalarAdapters: m_2, value: SuggestCategory.Parent) {
        writer.i1("title")
        c_2.a.b(writer, customScalarAdapters, value.title)
    }
}
