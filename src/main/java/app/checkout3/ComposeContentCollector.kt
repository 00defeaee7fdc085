package app.checkout3

import kotlinx.coroutines.flow.FlowCollector
import payment.options.PaymentOptions

class ComposeContentCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<PaymentOptions> {
    override suspend fun emit(value: PaymentOptions) {
        val composeView = fragment.binding.composeView
        val composable = z0.b_2.c(
            1190308619,
            PaymentOptionsContent(fragment, value),
            true
        )
        // Replaces the previous content, so only the latest PaymentOptions are shown.
        composeView.setContent(composable)
    }
}
