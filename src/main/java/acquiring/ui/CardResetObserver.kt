/*
 * Clears the owner's card number, expiry date and CVC fields and dispatches Loading to
 * attachCardViewModel whenever an observed value is InProgress.
 */
package acquiring.ui

import androidx.lifecycle.Observer
import app.links.InProgress
import app.links.Loading

internal class CardResetObserver<T>(private val owner: CartCharacteristic) : Observer<T> {

    override fun onChanged(t: T?) {
        // Every other value, including null, leaves the fields untouched.
        if (t is InProgress) {
            with(owner) {
                editCard.setCardNumber("")
                editCard.setCardDate("")
                editCard.setCardCvc("")

                attachCardViewModel.dispatch(Loading)
            }
        }
    }
}
