package util

import kotlinx.coroutines.flow.Flow

/** Hands each value of the flow to [action], in order, until the flow completes. */
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) {
    collect { action(it) }
}
