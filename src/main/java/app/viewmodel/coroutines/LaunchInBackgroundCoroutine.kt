/*
 * Launches a coroutine in the receiver scope that switches to Dispatchers.Default, waits delay
 * milliseconds, and then runs block there. The default is 0, and null skips the wait. The caller
 * returns at once and gets no Job back.
 */
package app.viewmodel.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.launchInBackgroundCoroutine(
    delay: Long? = 0,
    block: suspend CoroutineScope.() -> Unit
) {
    launch {
        withContext(Dispatchers.Default) {
            delay?.let {
                delay(it)
            }
            block()
        }
    }
}
