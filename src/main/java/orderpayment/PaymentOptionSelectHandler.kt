/*
 * On a payment method tap, reports the click for the orders page and then selects the method's
 * type.
 */
package orderpayment

import androidx.lifecycle.viewModelScope
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.launch
import payment.analytics.PaymentAnalytics
import payment.options.PaymentMethod

internal class PaymentOptionSelectHandler(
    private val fragment: OrderPaymentFragment
) : (PaymentMethod) -> Unit {
    override fun invoke(it: PaymentMethod) {
        PaymentAnalytics.reportPaymentMethodClick(
            it.type,
            PageType.ORDERS
        )
        val viewModel = fragment.viewModel
        // The selection runs in the view model's scope, so it is not tied to the fragment's
        // lifecycle.
        viewModel.viewModelScope.launch {
            selectPaymentTypeCoroutine(viewModel, it.type)
        }
    }
}
