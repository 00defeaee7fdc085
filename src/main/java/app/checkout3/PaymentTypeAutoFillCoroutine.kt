/*
 * Logs an analytics event when the checkout view model publishes a payment method that has a
 * widget name. Invoking the coroutine collects paymentTypeFlow only while the fragment lifecycle
 * is at least CREATED. Collection is cancelled when the lifecycle drops below CREATED and restarts
 * when it returns. Each value goes to the nested collector, which maps the method and logs.
 */
package app.checkout3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import data.payment.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class PaymentTypeAutoFillCoroutine(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.paymentTypeFlow.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.CREATED
        ).collect(PaymentTypeAutoFillCollector(fragment))
    }

    class PaymentTypeAutoFillCollector(private val fragment: CheckoutFragment) :
        FlowCollector<PaymentMethod> {
        /**
         * Runs once for each payment method the flow emits while collection is active.
         */
        override suspend fun emit(value: PaymentMethod) {
            // Only Cydato, Uzcard and post-paid map to a widget name. Other methods log nothing.
            val widgetName: CheckoutWidgetName? = when (value) {
                PaymentMethod.UZUM_CYDATO -> CheckoutWidgetName.PAY_BY_PAYMART
                PaymentMethod.UZCARD -> CheckoutWidgetName.PAY_BY_UZCARD
                PaymentMethod.POST_PAID -> CheckoutWidgetName.PAY_BY_POST_PAID
                else -> null
            }
            // A null mapping skips the call. Any mapped method is logged with the
            // INPUT_AUTO_FILLED event type.
            widgetName?.let {
                fragment.checkoutLogger.logger
                    .logCheckoutEvent(
                        EventTypes.INPUT_AUTO_FILLED,
                        it
                    )
            }
        }

    }
}
