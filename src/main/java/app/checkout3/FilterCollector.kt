package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilterCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * T must be Boolean at runtime, because any other value fails this cast.
     */
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            upstream.emit(value)
        }
    }
}
