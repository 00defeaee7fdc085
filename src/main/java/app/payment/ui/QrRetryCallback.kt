/*
 * When invoked, calls S() on the held QrCodeActivity and then passes InProgress to J.e, in that
 * order.
 */
package app.payment.ui

import app.links.InProgress
import ru.tinkoff.acquiring.sdk.ui.activities.QrCodeActivity

class QrRetryCallback(private val activity: QrCodeActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            S()
            J.e(InProgress)
        }
    }
}
