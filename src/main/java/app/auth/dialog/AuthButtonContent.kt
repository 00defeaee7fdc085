/*
 * Keeps a click handler and modifier, then passes both to SubmitButton when invoked as a
 * composable.
 */
package app.auth.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AuthButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        SubmitButton(onClick, modifier)
    }
}
