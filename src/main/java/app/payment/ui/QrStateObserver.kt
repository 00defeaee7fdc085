/*
 * Handles each observed value as a PaymentState on the held QrCodeActivity. Initial calls X with
 * its message and a new QrRetryCallback, InProgress calls J.g(), and Failure calls a0 with its
 * error.
 */
package app.payment.ui

import androidx.lifecycle.Observer
import app.links.Failure
import app.links.Initial
import app.links.InProgress
import app.links.PaymentState
import ru.tinkoff.acquiring.sdk.ui.activities.QrCodeActivity

class QrStateObserver<T>(private val activity: QrCodeActivity) : Observer<T> {

    override fun onChanged(value: T) {
        val state = value as PaymentState
        // when is used as a statement here, so any other PaymentState subtype does nothing. A
        // value that is not a PaymentState fails the cast above.
        when (state) {
            is Initial -> {
                val retryCallback = QrRetryCallback(activity)
                activity.X(state.message, onRetry = retryCallback)
            }
            is InProgress -> activity.J.g()
            is Failure -> activity.a0(state.error)
        }
    }
}
