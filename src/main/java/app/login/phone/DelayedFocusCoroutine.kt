package app.login.phone

import app.ui.indicator.Delay
import h1.r_2

class DelayedFocusCoroutine(private val focusState: r_2) {
    suspend fun execute() {
        // The call below happens only after this delay has returned.
        Delay.delay(300)
        focusState.a()
    }
}
