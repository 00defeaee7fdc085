/*
 * Handles a payment button press by reporting a begin-payment event to the Adjust and MiveVik
 * providers, then starting the flow for the chosen method. POST_PAID, UZUM_CYDATO, UZUMCHECKOUT
 * and UZCARD each launch their handler in viewModelScope under a separate exception handler. Any
 * other method only gets the analytics event. Because the flows are launched, invoke returns
 * before the payment finishes.
 */
package orderpayment

import analytics5.AnalyticsProvider
import com.telsatro.keanalytics.data_classes.PageType
import androidx.lifecycle.viewModelScope
import data.payment.PaymentMethod
import events.sendEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import payment.analytics.BeginPaymentEvent
import payment.analytics.PaymentAnalytics

class OnPaymentClick(
    val method: PaymentMethod,
    val viewModel: OrderPaymentViewModel,
    val loanId: String?
) {
    suspend operator fun invoke() {
        // Analytics reports UZUM_CYDATO as "PAYMART". Every other method is reported by its enum
        // name.
        val paymentType: String = when (method) {
            PaymentMethod.UZUM_CYDATO -> "PAYMART"
            else -> method.name
        }

        // Reads only the first order response. checkOrderId is null if that response is missing or
        // has no POST_PAID option, and it is reported whichever method was chosen.
        val checkOrderId = viewModel.orderResponseFlow.firstOrNull()?.find { option ->
            option.type == PaymentMethod.POST_PAID
        }?.predictionMatchOrderId

        val paymentAnalytics = viewModel.analyticsTracker
        val orderId = viewModel.orderId
        // An empty priceFlow throws here, before any event is sent or any flow is launched.
        val price = viewModel.priceFlow.firstOrNull() ?: throw Exception("priceFlow.firstOrNull() is empty")

        // loanId is reported in the buttonText field.
        paymentAnalytics.analyticsSource.sendEvent(
            AnalyticsProvider.Adjust, AnalyticsProvider.MiveVik,
            setup = BeginPaymentEvent(
                orderId = orderId,
                totalPaymentAmount = price.toInt(),
                paymentType = paymentType,
                buttonText = loanId,
                predictionMatchOrderId = checkOrderId
            )
        )

        when (method) {
            PaymentMethod.POST_PAID -> {
                // The flow is launched rather than awaited, so a failure reaches this handler
                // instead of the caller of invoke.
                viewModel.viewModelScope.launch(viewModel.postPaidPaymentExceptionHandler) {
                    OnPostPaidPaymentClick(viewModel).invoke()
                }
            }
            PaymentMethod.UZUM_CYDATO -> {
                // Cydato also reports a separate Paymart click for the orders page.
                PaymentAnalytics.reportPaymartClick(
                    pageType = PageType.ORDERS,
                    originId = null,
                )
                viewModel.viewModelScope.launch(viewModel.cydatoPaymentExceptionHandler) {
                    OnCydatoPaymentClick(viewModel).invoke()
                }
            }
            PaymentMethod.UZUMCHECKOUT -> {
                viewModel.viewModelScope.launch(viewModel.checkoutPaymentExceptionHandler) {
                    OnCheckoutPaymentClick(viewModel).invoke()
                }
            }
            PaymentMethod.UZCARD -> {
                viewModel.viewModelScope.launch(viewModel.uzcardPaymentExceptionHandler) {
                    uzcardPaymentClickCoroutine(viewModel)
                }
            }
            else -> Unit
        }
    }
}
