/*
 * Casts each observed value to Long, wraps it in a new ProductDestination and hands it to b0 on
 * the held QrCodeActivity. A non-Long value makes the cast throw.
 */
package app.payment.ui

import androidx.lifecycle.Observer
import app.navigation6.ProductDestination
import ru.tinkoff.acquiring.sdk.ui.activities.QrCodeActivity

class QrTimerObserver<T>(private val activity: QrCodeActivity) : Observer<T> {

    override fun onChanged(value: T) {
        val countDown = value as Long
        val product = ProductDestination(countDown)
        activity.b0(product)
    }
}
