/*
 * Logs the go-back click through the logger's state holder, then leaves the screen through the
 * router.
 */
package app.checkout3

import events.sendWithSetup

class ClearDeliverySelectionLambda(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLogger.stateHolder
            .sendWithSetup(GoBackClickLogger)
        fragment.router.exit()
    }
}
