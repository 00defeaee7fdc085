/*
 * After a 200 ms delay, shows the payment result bottom sheet for the given id in the fragment's
 * child fragment manager.
 */
package app.orders

import kotlinx.coroutines.delay
import paymentresult.PaymentResultBottomSheet

suspend fun OpenPaymentResultJob(id: Long, ownerFragment: OrdersFragment) {
    delay(200L)
    PaymentResultBottomSheet.newInstance(
        id, true, true
    ).show(
        ownerFragment.childFragmentManager,
        PaymentResultBottomSheet.TAG
    )
}
