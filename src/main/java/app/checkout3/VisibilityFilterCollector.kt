/*
 * Passes only true values on to the downstream collector and drops false values.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

class VisibilityFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
