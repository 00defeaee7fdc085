package app.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Collects [flow] into this scope's value while [lifecycle] is at least [minActiveState],
 * switching to [context] unless it is [EmptyCoroutineContext].
 */
suspend fun <T> ProduceStateScope<T>.collectAsStateWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>
) {
    // Collection is cancelled when the lifecycle drops below minActiveState and restarted from
    // scratch on each return.
    lifecycle.repeatOnLifecycle(minActiveState) {
        // An empty context means collecting in the current coroutine context without withContext.
        if (context == EmptyCoroutineContext) {
            flow.collect { this@collectAsStateWithLifecycle.value = it }
        } else withContext(context) {
            flow.collect { this@collectAsStateWithLifecycle.value = it }
        }
    }
}
