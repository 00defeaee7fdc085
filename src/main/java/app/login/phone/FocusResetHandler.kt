/*
 * On a keyboard action, clears focus through the stored FocusManager with force set to false,
 * ignoring the action scope.
 */
package app.login.phone

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class FocusResetHandler(private val focusState: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(focusState: KeyboardActionScope) {
        // The `this.` qualifier is needed here because the scope parameter shadows the field of
        // the same name.
        this.focusState.clearFocus(false)
    }
}
