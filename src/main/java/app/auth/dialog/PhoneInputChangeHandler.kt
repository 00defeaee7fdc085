package app.auth.dialog

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// Keeps only the digits up to maxLength and moves focus on once the input is long enough.
internal class PhoneInputChangeHandler(
    private val onValueChange: (String) -> Unit,
    private val regex: Regex,
    private val maxLength: Int,
    private val focusManager: FocusManager,
) : (String) -> Unit {
    override fun invoke(
        it: String,
    ) {
        val replace = regex.replace(input = it, replacement = "")
        val take = replace.take(n = maxLength)
        onValueChange(take)
        // Length is checked on the kept digits, so separators do not count: with maxLength 9,
        // "90 123 456" keeps 8 digits and focus stays.
        if (take.length >= maxLength) {
            focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
