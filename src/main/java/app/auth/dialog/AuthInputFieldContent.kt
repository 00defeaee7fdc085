/*
 * Stores the code field's value, enabled flag, callbacks and modifier. When invoked, it passes
 * them unchanged, in the same order, to CodeInputField.
 */
package app.auth.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AuthInputFieldContent(
    private val value: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        val b = value
        val c = enabled
        val d = onClick
        val e1 = onValueChange
        val f = modifier
        CodeInputField(b, c, d, e1, f)
    }
}
