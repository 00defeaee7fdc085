/*
 * Shows the unexpected-error string through BaseFragment's showMessage for every signal, ignoring
 * the Unit value itself.
 */
package app.checkout3

import app.base2.BaseFragment.Companion.showMessage
import kotlinx.coroutines.flow.FlowCollector
import uz.uzum.app.R

class UnexpectedErrorToastEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        showMessage(fragment, fragment.getString(R.string.unexpected_error))
    }
}
