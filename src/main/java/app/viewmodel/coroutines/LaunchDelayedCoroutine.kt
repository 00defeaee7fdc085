/*
 * Starts block in a new child coroutine of the receiver scope after waiting delay milliseconds
 * (default 50); a null delay skips the wait. The call returns without waiting for block.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchDelayedCoroutine(
    delay: Long? = 50,
    block: suspend CoroutineScope.() -> Unit
) {
    launch {
        delay?.let {
            delay(it)
        }
        block()
    }
}
