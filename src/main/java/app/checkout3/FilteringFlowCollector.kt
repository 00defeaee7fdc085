package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true
class FilteringFlowCollector(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or non-Boolean values make this cast throw.
        val passes = value as Boolean
        if (passes) {
            upstream.emit(passes)
        }
    }
}
