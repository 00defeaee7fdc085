package app.login.phone

import h1.w_2

class FocusChangeHandler(private val onSetText: () -> Unit) : (w_2) -> Unit {
    override fun invoke(focusState: w_2) {
        // Only gaining focus calls onSetText; losing focus does nothing.
        if (focusState.isFocused) onSetText.invoke()
    }
}
