/*
 * Forwards only true values downstream; a non-Boolean value makes the cast throw
 * ClassCastException.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector4(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
