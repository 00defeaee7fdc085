// Under the used R8 name: the body of kotlinx.coroutines' launchSharing (internal to the library), run by the
// sharing coroutine: collects upstream into the shared flow as the started strategy commands.
package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class s0_2(
    private val started: SharingStarted,
    private val upstream: Flow<*>,
    shared: MutableSharedFlow<*>,
    private val initialValue: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    private val shared = shared as MutableSharedFlow<Any?>

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect(shared)
                        SharingCommand.STOP -> Unit
                        // Without an initial value (null) the replay cache is cleared; with one it
                        // goes back to that value.
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                            if (initialValue == null) shared.resetReplayCache() else shared.tryEmit(initialValue)
                    }
                }
        }
    }
}
