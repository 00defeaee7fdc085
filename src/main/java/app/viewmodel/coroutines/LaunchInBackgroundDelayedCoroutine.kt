/*
 * Launches block directly on Dispatchers.IO in the receiver scope, after a wait of 50 milliseconds
 * by default. Passing null skips the wait, and the call returns at once.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.launchInBackgroundDelayedCoroutine(
    delay: Long? = 50,
    block: suspend CoroutineScope.() -> Unit
) {
    launch(Dispatchers.IO) {
        delay?.let {
            delay(it)
        }
        block()
    }
}
