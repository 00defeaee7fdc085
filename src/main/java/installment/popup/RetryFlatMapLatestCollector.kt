/*
 * Adapts a flow factory to transformLatest: each retry signal calls the factory and re-emits every
 * state of the new flow.
 */
package installment.popup

import installment.popup.RetryController.RetryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class RetryFlatMapLatestCollector(
    private val flowFactory: () -> Flow<PaymentOptionState>
) {
    suspend fun transform(
        collector: FlowCollector<PaymentOptionState>,
        retry: RetryState
    ) {
        collector.emitAll(flowFactory())
    }
}
