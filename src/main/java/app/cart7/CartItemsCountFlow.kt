/*
 * Wraps a flow of nullable counts so that collectors see plain integers. Each null from upstream
 * is emitted as 0, and every other value passes through unchanged.
 */
package app.cart7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartItemsCountFlow(private val upstream: Flow<Int?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CartItemsCountCollector(collector))
    }

    class CartItemsCountCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            downstream.emit(value ?: 0)
        }
    }
}
