/*
 * Wraps another Boolean collector; false values are dropped and never reach upstream.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает только значения true
 */
class FilteringCollector2(private val upstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) upstream.emit(value)
    }
}
