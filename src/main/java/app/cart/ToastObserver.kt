/*
 * Collects minimalDeliveryErrorFlow through t0_2 and collectFlow; ToastPresenter.emit then shows
 * one long toast per received ID, built with Toast.makeText from fragment.P() and
 * fragment.U(messageRes).
 */
package app.cart

import android.widget.Toast
import util.collectFlow

/**
 * Shows a long [Toast] when [CartViewModel.minimalDeliveryErrorFlow] emits a string resource ID.
 */
class ToastObserver(
    private val fragment: CartFragment,
) {
    suspend fun observe() {
        kotlinx.coroutines.flow.t0_2(fragment.viewModel.minimalDeliveryErrorFlow)
            .collectFlow(ToastPresenter(fragment)::emit)
    }

    class ToastPresenter(
        private val fragment: CartFragment,
    ) {
        suspend fun emit(messageRes: Int) {
            Toast.makeText(
                fragment.P(),
                fragment.U(messageRes),
                Toast.LENGTH_LONG,
            ).show()
        }
    }
}
