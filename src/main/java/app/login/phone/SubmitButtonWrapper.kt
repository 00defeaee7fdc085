package app.login.phone

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ef.a0_2

class SubmitButtonWrapper(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Calls GetSmsCodeButton with the captured arguments; `changed or 1` always sets the
        // lowest bit first.
        GetSmsCodeButton(
            a0_2.x(changed or 1),
            defaults,
            p1,
            modifier,
            onClick,
            enabled,
        )
    }
}
