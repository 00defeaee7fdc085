/*
 * Reapplies the promo discount and refreshes the payment buttons each time a non-null period
 * option is selected. collectLatest cancels an unfinished handler when a newer option arrives.
 */
package app.checkout3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption

class PeriodOptionCollectorCoroutine(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.selectedPeriodOption.filterNotNull().collectLatest { PromoCodeApplyCoroutine(fragment).invoke(it) }
    }

    class PromoCodeApplyCoroutine(private val fragment: CheckoutFragment) {
        suspend operator fun invoke(item: PeriodOption) {
            // The discount is read from promoChecker when each option arrives. The option itself
            // does not change the amount.
            fragment.applyPromoDelta(fragment.promoChecker.discount)
            fragment.updatePaymentButtons(isAddressFormValid = true)
        }
    }
}
