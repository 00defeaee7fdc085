package payment.domain

import payment.gateway.api.PaymentApi
import ru.mivevik.feature.payment.methods.data.model.request.CheckCydatoPaymentRequestBody
import ru.mivevik.feature.payment.methods.data.model.response.CydatoPaymentStatusResponse.CydatoPaymentState

/**
 * Tells whether an installment payment went through; the order payment screen and the checkout ask
 * it after the installment page closes. Its status service is read as api (also service).
 */
class NasiyaStatusChecker(val api: StatusService) {
    val service: StatusService get() = api

    /** The payment service's installment status: paid once the payment is active. */
    class StatusService(private val paymentApi: PaymentApi) {
        suspend fun checkStatus(paymentId: Long): Boolean =
            paymentApi.checkCydatoPaymentStatus(CheckCydatoPaymentRequestBody(paymentId)).state ==
                CydatoPaymentState.Active
    }
}
