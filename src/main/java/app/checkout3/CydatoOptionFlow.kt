package app.checkout3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payment.options.PaymentMethod
import data.payment.PaymentMethod as PaymentMethodType

/** Берёт из списка способов оплаты первый способ UZUM_CYDATO. */
class CydatoOptionFlow(
    private val source: Flow<List<PaymentMethod>>
) : Flow<PaymentMethod?> {
    /**
     * Collects the source again on every collect call and emits once for each list.
     */
    override suspend fun collect(collector: FlowCollector<PaymentMethod?>) {
        source.collect(CydatoOptionFlowCollector(collector))
    }

    class CydatoOptionFlowCollector(
        private val downstream: FlowCollector<PaymentMethod?>
    ) : FlowCollector<List<PaymentMethod>> {
        override suspend fun emit(value: List<PaymentMethod>) {
            // Emits null when the list has no UZUM_CYDATO method, and the first match when there
            // are several.
            downstream.emit(value.find { it.type == PaymentMethodType.UZUM_CYDATO })
        }
    }
}
