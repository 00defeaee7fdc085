/*
 * Passes the non-null selected payment types, with a PromoUpdateCoroutine, to another call. Each
 * invocation ignores the method and applies the promo checker's current discount.
 */
package app.checkout3

import data.payment.PaymentMethod
import kotlinx.coroutines.flow.filterNotNull

class PromoObserverCoroutine(
    private val fragment: CheckoutFragment
) {

    suspend fun invokeSuspend() {
        with(fragment) {
            ae.h0_2.p(viewModel.selectedPaymentType.filterNotNull(), PromoUpdateCoroutine(this))
        }
    }

    class PromoUpdateCoroutine(
        private val fragment: CheckoutFragment,
    ) : suspend (PaymentMethod) -> Unit {

        override suspend fun invoke(method: PaymentMethod) {
            fragment.applyPromoDelta(fragment.promoChecker.discount)
        }
    }
}
