/*
 * Measures the backend order creation request in a Firebase Performance trace that wraps
 * OrderApi.makeOrder.
 */
package order

import com.google.firebase.perf.metrics.Trace
import order.api.OrderApi
import performance.PerformanceTracer
import ru.mivevik.feature.order.data.model.MakeOrderRequest
import ru.mivevik.feature.order.data.model.MakeOrderResponse

class CreateRemoteOrder(private val api: OrderApi) {

    suspend operator fun invoke(request: MakeOrderRequest): MakeOrderResponse {
        val trace: Trace = PerformanceTracer.startTrace("request_to_create_order_on_backend_in_checkout")
        // The trace is stopped whether the request succeeds or fails
        try {
            // Any exception from makeOrder, including coroutine cancellation, still reaches the
            // caller unchanged after the finally block runs.
            return api.makeOrder(request)
        } finally {
            trace.stop()
        }
    }
}
