package orderpayment

import analytics5.AnalyticsProvider
import com.telsatro.keanalytics.data_classes.PageType
import common.launchWith
import data.payment.PaymentMethod
import events.sendEvent
import kotlinx.coroutines.flow.firstOrNull
import payment.analytics.BeginPaymentEvent

class OnPaymentClick(
    val method: PaymentMethod,
    val viewModel: OrderPaymentViewModel,
    val loanId: String
) {
    suspend operator fun invoke() {
        // Analytics reports UZUM_CYDATO as "PAYMART". Every other method is reported by its enum
        // name.
        val paymentType: String = when (method) {
            PaymentMethod.UZUM_CYDATO -> "PAYMART"
            else -> method.name
        }

        // Null when the order response flow emits nothing or has no POST_PAID option.
        val checkOrderId = viewModel.orderResponseFlow.firstOrNull()?.find { option ->
            option.type == PaymentMethod.POST_PAID
        }?.predictionMatchOrderId

        val paymentAnalytics = viewModel.analyticsTracker
        val orderId = viewModel.orderId
        // Throws before any analytics or payment work if priceFlow ends without emitting.
        val price = viewModel.priceFlow.firstOrNull() ?: throw Exception("priceFlow.firstOrNull() is empty")

        // The begin-payment event is sent before the payment action starts, so it is recorded even
        // if that action later fails.
        sendEvent(
            paymentAnalytics.analytics,
            arrayOf(AnalyticsProvider.Adjust, AnalyticsProvider.MiveVik),
            BeginPaymentEvent(
                orderId = orderId,
                price = price.toInt(),
                paymentMethod = paymentType,
                loanId = loanId,
                checkOrderId = checkOrderId
            )
        )

        // Each method is launched in its own context, and invoke returns without waiting. Methods
        // not listed only send analytics.
        when (method) {
            PaymentMethod.POST_PAID -> {
                launchWith(viewModel, viewModel.postPaidClickContext) {
                    OnPostPaidPaymentClick(viewModel).invoke()
                }
            }
            PaymentMethod.UZUM_CYDATO -> {
                // Cydato also reports a separate Paymart click for the orders page.
                viewModel.analyticsTracker.reportPaymartClick(
                    screen = PageType.ORDERS,
                    pageParams = null,
                )
                launchWith(viewModel, viewModel.cydatoClickContext) {
                    OnCydatoPaymentClick(viewModel).invoke()
                }
            }
            PaymentMethod.UZUMCHECKOUT -> {
                launchWith(viewModel, viewModel.checkoutClickContext) {
                    OnCheckoutPaymentClick(viewModel).invoke()
                }
            }
            PaymentMethod.UZCARD -> {
                launchWith(viewModel, viewModel.uzcardClickContext) {
                    OnUzcardPaymentClick(viewModel).invoke()
                }
            }
            else -> Unit
        }
    }
}
