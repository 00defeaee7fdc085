package app.login.phone

import h1.j_2
import lt.g_2
import lt.u_2

class TextLimitHandler(
    private val onSetText: (String) -> Unit,
    private val textFilter: g_2,
    private val maxLength: Int,
    private val focusState: j_2
) : (String) -> Unit {

    override fun invoke(text: String) {
        val filteredText = textFilter.b(text, "")
        val slicedText = u_2.S0(maxLength, filteredText)
        onSetText(slicedText)
        // Compares the unfiltered length, so h(6) may run when the filtered text is shorter.
        if (text.length >= maxLength) {
            focusState.h(6)
        }
    }
}
