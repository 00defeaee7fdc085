/*
 * Each time it is invoked, calls a0() on the SavedCardsActivity it was built with.
 */
package app.payment.ui

import ru.tinkoff.acquiring.sdk.ui.activities.SavedCardsActivity

class SavedCardsLoadCallback(private val activity: SavedCardsActivity) : () -> Unit {

    override fun invoke() {
        activity.a0()
    }
}
