package app.checkout3

import data.payment.PaymentMethod

class PromoObserverCoroutine(
    private val fragment: CheckoutFragment
) {

    suspend fun invokeSuspend() {
        with(fragment) {
            ae.h0_2.p(viewModel.paymentMethodFlow, PromoUpdateCoroutine(this))
        }
    }

    class PromoUpdateCoroutine(
        private val fragment: CheckoutFragment,
    ) : suspend (PaymentMethod) -> Unit {

        override suspend fun invoke(method: PaymentMethod) {
            // The emitted method is unused; every change reapplies the currently applied promo.
            fragment.applyPromo(fragment.promoChecker.appliedPromo)
        }
    }
}
