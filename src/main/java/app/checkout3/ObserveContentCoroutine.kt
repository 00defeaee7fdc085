/*
 * Collects the view model's non-null payment options and renders each one through
 * ComposeContentCollector, suspending while the flow emits.
 */
package app.checkout3

import kotlinx.coroutines.flow.filterNotNull

suspend fun observeContent(fragment: CheckoutFragment) {
    val paymentOptionsFlow = fragment.viewModel.paymentMethods.filterNotNull()
    paymentOptionsFlow.collect(ComposeContentCollector(fragment))
}
