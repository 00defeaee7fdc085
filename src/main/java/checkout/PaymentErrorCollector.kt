package checkout

import app.base2.BaseFragment

/**
 * Each order error the view model sends ends the pay buttons' progress and is shown as a message.
 */
class PaymentErrorCollector(private val fragment: CheckoutFragment) {

    suspend fun run() {
        fragment.viewModel.errorMessages.collect { message ->
            fragment.hidePaymentButtonsProgress()
            BaseFragment.showMessage(fragment, message)
        }
    }
}
