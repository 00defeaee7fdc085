/*
 * Streams each non-null selected district from the view model into a PaymentAmountEmitter for the
 * fragment.
 */
package app.checkout3

import kotlinx.coroutines.flow.filterNotNull

class PaymentAmountCollector(
    private val fragment: CheckoutFragment
) {

    suspend fun run() {
        fragment.viewModel.selectedDistrict.filterNotNull().collect(
            PaymentAmountEmitter(fragment)
        )
    }
}
