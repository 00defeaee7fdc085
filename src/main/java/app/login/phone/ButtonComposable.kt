/*
 * Wraps a SignInFooter call in an object whose invoke must run inside composition. It passes the
 * colors, both click callbacks, the modifier and s through unchanged.
 */
package app.login.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.ButtonColors

class ButtonComposable(
    private val buttonColors: ButtonColors,
    private val onClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val modifier: Modifier,
    private val s: Float
) {
    @Composable
    operator fun invoke() {
        SignInFooter(
            buttonColors = buttonColors,
            onClick = onClick,
            onSecondClick = onSecondClick,
            modifier = modifier,
            s = s
        )
    }
}
