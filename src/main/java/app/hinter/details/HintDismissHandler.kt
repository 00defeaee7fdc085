/*
 * Keyboard action that ignores its scope and clears focus.
 */
package app.hinter.details

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class HintDismissHandler(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // force = false leaves focus in place if the focused element is capturing it.
        focusManager.clearFocus(false)
    }
}
