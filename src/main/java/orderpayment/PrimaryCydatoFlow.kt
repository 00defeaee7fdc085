package orderpayment

import data.payment.PaymentMethod as PaymentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import payment.options.PaymentMethod

/**
 * Flow transformer that extracts the primary Cydato payment option
 * from order payment methods.
 */
class PrimaryCydatoFlow(
    private val upstream: SharedFlow<List<PaymentMethod>>,
) : Flow<PaymentMethod?> {
    /**
     * Emits once per upstream list: the first UZUM_CYDATO method, or null if there is none.
     */
    override suspend fun collect(collector: FlowCollector<PaymentMethod?>) {
        // A SharedFlow never completes, so this suspends until cancelled.
        upstream.collect { methods ->
            collector.emit(methods.firstOrNull { it.type == PaymentType.UZUM_CYDATO })
        }
    }
}
