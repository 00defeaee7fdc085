/*
 * Wraps TextLinkButton, keeping its click handler, enabled flag and modifier until the composable
 * is invoked.
 */
package app.auth.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AuthOptionContent(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        TextLinkButton(onClick, enabled, modifier)
    }
}
