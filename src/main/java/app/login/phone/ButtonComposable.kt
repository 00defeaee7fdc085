package app.login.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import app.layout.ButtonColors

/**
 * Passes every constructor value unchanged to SignInFooter when invoked as a composable.
 */
class ButtonComposable(
    private val buttonColors: ButtonColors,
    private val onClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val modifier: e_2,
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
