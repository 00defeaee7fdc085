/*
 * Decides whether checkout may start. It reports the minimum-amount error when analyticsTracker()
 * is true or the user is not authorized. Otherwise it saves the previous amount and signals
 * checkout.
 */
package app.cart

import viewmodel.launchInViewModelScope

class CartCheckoutStartCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        if (viewModel.analyticsTracker()) {
            viewModel.fetchToCheckoutMinError()
        } else {
            if (viewModel.isAuthorized) {
                // The save is handed to launchInViewModelScope, so startCheckoutEvent below is set
                // without waiting for it.
                viewModel.launchInViewModelScope { SavePreviousAmountCoroutine(viewModel).run() }
                viewModel.startCheckoutEvent.value = Unit
            } else {
                viewModel.fetchToCheckoutMinError()
            }
        }
    }
}
