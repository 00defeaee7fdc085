package app.login.phone

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import lt.u_2

class TextLimitHandler(
    private val onSetText: (String) -> Unit,
    private val textFilter: Regex,
    private val maxLength: Int,
    private val focusState: FocusManager
) : (String) -> Unit {

    override fun invoke(text: String) {
        val filteredText = textFilter.replace(text, "")
        val slicedText = u_2.S0(maxLength, filteredText)
        onSetText(slicedText)
        // Compares the filtered length, so the focus moves on only once the number is complete.
        if (filteredText.length >= maxLength) {
            focusState.moveFocus(FocusDirection.Down)
        }
    }
}
