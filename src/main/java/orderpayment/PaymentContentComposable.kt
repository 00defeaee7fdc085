/*
 * Builds the payment methods screen in Compose. It passes the fragment's view model and a new
 * handler for each callback, all tied to the same fragment.
 */
package orderpayment

import androidx.compose.runtime.Composable
import app.cydato.PaymentMethodsContent

class PaymentContentComposable(private val fragment: OrderPaymentFragment) {

    @Composable
    operator fun invoke() {
        PaymentMethodsContent(
            fragment.viewModel, PaymentOptionSelectHandler(fragment),
            OpenUrlHandler(fragment), PaymentTypeSelectHandler(fragment),
            RetryClickHandler(fragment), OrderPaymentActionHandler(fragment),
            MethodInfoHandler(fragment)
        )
    }
}
