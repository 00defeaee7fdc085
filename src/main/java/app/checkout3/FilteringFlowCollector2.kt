package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilteringFlowCollector2<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be Boolean; any other type throws ClassCastException here.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
