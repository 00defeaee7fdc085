/*
 * Runs onSetText only when a focus change leaves the target focused; losing focus does nothing.
 */
package app.login.phone

import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(private val onSetText: () -> Unit) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) onSetText.invoke()
    }
}
