/*
 * Reacts to phone verification states. An error resets the payment buttons and shows its message
 * on the phone field, and loading opens the auth screen for a result.
 */
package app.checkout3

import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class CheckoutEventsEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<checkout.CheckoutViewModel.State> {

    override suspend fun emit(value: checkout.CheckoutViewModel.State) {
        when (value) {
            is checkout.CheckoutViewModel.State.Error -> {
                fragment.resetPaymentButtons()
                fragment.binding.phoneCustomEt.setError(value.message)
            }

            is checkout.CheckoutViewModel.State.Loading -> {
                // Request code 3 tags this launch so the fragment can recognise the returned
                // result.
                fragment.startActivityForResult(
                    MainActivity.createAuthIntent(fragment.requireContext(), phone = null),
                    3
                )
            }
        }
    }
}
