/*
 * Launches block in a child coroutine of the receiver scope. It waits delay milliseconds first
 * only when a delay is given; by default block runs at once.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchWithExceptionHandlerCoroutine(
    delay: Long? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    launch {
        delay?.let {
            delay(it)
        }
        block()
    }
}
