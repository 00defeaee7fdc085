/*
 * Builds the checkout payment options screen. It passes the options, plus the view model's UI
 * state and events, to PaymentOptionsContent, and gives each callback a handler object bound to
 * the fragment or the view model. Every handler is constructed inside invoke, so each
 * recomposition creates fresh instances rather than reusing earlier ones. Adding a callback means
 * passing one more handler here.
 */
package app.checkout3

import androidx.compose.runtime.Composable
import app.cydato.PaymentOptionsContent
import payment.options.PaymentOptions

class CheckoutScreenContent2(
    private val fragment: CheckoutFragment,
    private val options: PaymentOptions,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        val viewModel = fragment.viewModel

        PaymentOptionsContent(
            options = options,
            onPaymentMethodSelected = PaymentMethodSelectedHandler(
                fragment = fragment,
            ),
            onOpenLink = OpenLinkAction(fragment),
            onPromotionClick = PromotionClickAction(
                fragment = fragment,
            ),
            uiEvents = viewModel.uiEvents,
            uiState = viewModel.uiState,
            onCheckoutAction = CheckoutActionHandler(fragment),
            onCheckoutAnimationEnd = CheckoutStatusHandler(fragment = fragment),
            onCydatoOptionSelected = CydatoOptionSelectedHandler(
                viewModel = viewModel,
            ),
            logPostpaidForbidden = PostpaidBannedLogger(fragment = fragment),
            logCydatoPromoImpression = RafflePromoImpressionLogger(
                fragment = fragment
            ),
            onShowMethodSheet = ShowMethodSheet(fragment = fragment),
        )
    }
}
