package app.cart.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.r3_2

/**
 * Invoke returns as soon as the coroutine is launched and never waits for it.
 */
class LaunchDeleteEffect(private val state: r3_2, private val scope: CoroutineScope) :
    () -> Unit {
    override fun invoke() {
        // Runs the sheet state's suspending call in the given scope
        scope.launch {
            state.b()
        }
    }
}
