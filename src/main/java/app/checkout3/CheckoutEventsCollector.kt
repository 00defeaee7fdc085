/*
 * Streams each non-null phone verification state from the view model into a CheckoutEventsEmitter.
 */
package app.checkout3

import kotlinx.coroutines.flow.filterNotNull

class CheckoutEventsCollector(
    private val fragment: CheckoutFragment
) {

    suspend fun run() {
        fragment.viewModel.verifyPhoneState.filterNotNull().collect(
            CheckoutEventsEmitter(fragment)
        )
    }
}
