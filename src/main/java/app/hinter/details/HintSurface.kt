/*
 * Stores a modifier, a click callback and an enabled flag, and draws them as HinterSurface when
 * invoke runs inside composition.
 */
package app.hinter.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class HintSurface(
    val enabled: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        HinterSurface(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
        )
    }
}
