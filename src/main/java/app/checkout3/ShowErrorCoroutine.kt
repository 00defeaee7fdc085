/*
 * Shows the same unexpected-error message in the fragment for each emission of the view model's
 * errors flow. Invoking it suspends until that flow completes or the caller is cancelled.
 */
package app.checkout3

import kotlinx.coroutines.flow.FlowCollector
import uz.uzum.app.R
import app.base2.BaseFragment.Companion.showMessage

class ShowErrorCoroutine(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.errors.collect(ShowErrorCollector(fragment))
    }

    class ShowErrorCollector(private val fragment: CheckoutFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            showMessage(fragment, fragment.getString(R.string.unexpected_error_contact_support))
        }
    }
}
