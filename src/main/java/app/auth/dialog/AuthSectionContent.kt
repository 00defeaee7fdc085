/*
 * Draws AuthDivider with a stored integer and modifier when invoked as a composable.
 */
package app.auth.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AuthSectionContent(
    private val value: Int,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        AuthDivider(value, modifier)
    }
}
