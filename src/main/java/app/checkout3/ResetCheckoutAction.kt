/*
 * Sends STOP to the fragment consumer's commands, then opens the delivery map.
 */
package app.checkout3

import app.consumer.ConsumerCommand
import app.events.send

class ResetCheckoutAction(private val fragment: CheckoutFragment) : Function0<Unit> {
    public override fun invoke() {
        val f = fragment
        send(f.consumer.commands, ConsumerCommand.STOP)
        f.openDeliveryMap()
    }
}
