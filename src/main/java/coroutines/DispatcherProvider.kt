/*
 * Abstracts the main and default coroutine dispatchers, so callers can be handed another
 * implementation.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface DispatcherProvider {

    val main: MainCoroutineDispatcher

    val default: CoroutineDispatcher

}
