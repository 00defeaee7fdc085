/*
 * When invoked, calls S() on the held PaymentActivity and then passes InProgress to J.e, in that
 * order.
 */
package app.payment.ui

import app.links.InProgress
import ru.tinkoff.acquiring.sdk.ui.activities.PaymentActivity

class PaymentRetryCallback(private val activity: PaymentActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            S()
            J.e(InProgress)
        }
    }
}
