package app.login.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SubmitButtonWrapper(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Calls GetSmsCodeButton with the captured arguments; the button is pending while not
        // enabled.
        GetSmsCodeButton(
            onClick = onClick,
            isPending = !enabled,
            modifier = modifier,
        )
    }
}
