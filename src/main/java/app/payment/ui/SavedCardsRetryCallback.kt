/*
 * When invoked, calls S() on the held SavedCardsActivity and then passes InProgress to K.e, in
 * that order.
 */
package app.payment.ui

import app.links.InProgress
import ru.tinkoff.acquiring.sdk.ui.activities.SavedCardsActivity

class SavedCardsRetryCallback(private val activity: SavedCardsActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            S()
            K.e(InProgress)
        }
    }
}
