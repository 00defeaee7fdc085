/*
 * Keyboard action handler that clears focus without forcing it off a component that has captured
 * focus.
 */
package app.auth.dialog

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ClearFieldHandler(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        focusManager.clearFocus(false)
    }
}
