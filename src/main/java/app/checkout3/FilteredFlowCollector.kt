/*
 * Forwards only true values to the wrapped collector; a non-Boolean value throws
 * ClassCastException at the cast.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

private class FilteredFlowCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) upstream.emit(value)
    }
}
