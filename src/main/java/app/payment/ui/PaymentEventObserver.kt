/*
 * Casts each observed value to ProductDestination and forwards it to b0 on the held
 * PaymentActivity.
 */
package app.payment.ui

import androidx.lifecycle.Observer
import app.navigation6.ProductDestination
import ru.tinkoff.acquiring.sdk.ui.activities.PaymentActivity

class PaymentEventObserver<T>(private val activity: PaymentActivity) : Observer<T> {

    override fun onChanged(value: T) {
        // The unchecked cast throws for any value that is not a ProductDestination.
        val event = value as ProductDestination
        event.let { activity.b0(it) }
    }
}
