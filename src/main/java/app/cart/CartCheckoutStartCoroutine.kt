package app.cart

import viewmodel.launchInViewModelScope

class CartCheckoutStartCoroutine(private val viewModel: CartViewModel) {
    suspend fun run() {
        if (viewModel.analyticsTracker()) {
            viewModel.validateMinimalDeliveryPrice()
        } else {
            if (viewModel.isAuthorized) {
                // Launched, not awaited, so the checkout event may fire before the amount is
                // saved.
                viewModel.launchInViewModelScope { savePreviousAmountIfNeeded() }
                viewModel.startCheckoutEvent.value = Unit
            } else {
                viewModel.validateMinimalDeliveryPrice()
            }
        }
    }
}
