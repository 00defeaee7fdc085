package coroutineutils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Launches in the view model's scope; a failure is logged instead of reaching the scope, a
 * cancellation goes on.
 */
fun ViewModel.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

fun ViewModel.launchCatching(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)
