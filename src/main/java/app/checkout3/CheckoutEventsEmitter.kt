package app.checkout3

import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class CheckoutEventsEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<CheckoutViewModel.State> {

    override suspend fun emit(value: CheckoutViewModel.State) {
        // Only Error and Loading are handled here.
        when (value) {
            is CheckoutViewModel.State.Error -> {
                // Payment buttons are reset before the phone field shows the error.
                fragment.resetPaymentButtons()
                fragment.binding.phoneEditText.error = value.message
            }

            is CheckoutViewModel.State.Loading -> {
                // The sign-in result returns to the fragment with request code 3.
                fragment.startActivityForResult(
                    MainActivity.IntentFactory.createSignInIntent(fragment.requireContext(), null),
                    3
                )
            }
        }
    }
}
