/*
 * Focus listener that calls onFocus only for focus changes where the field is focused, never when
 * focus is lost.
 */
package app.auth.dialog

import androidx.compose.ui.focus.FocusState

internal class OnFocusChangedHandler(private val onFocus: () -> Unit) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            onFocus()
        }
    }
}
