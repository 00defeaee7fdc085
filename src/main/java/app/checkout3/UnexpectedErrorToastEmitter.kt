package app.checkout3

import app.base2.showMessage
import kotlinx.coroutines.flow.FlowCollector
import uz.uzum.app.R

class UnexpectedErrorToastEmitter(
    private val fragment: CheckoutFragment
) : FlowCollector<Unit> {

    /**
     * The payload is Unit; the message is always the same string resource.
     */
    override suspend fun emit(value: Unit) {
        fragment.showMessage(fragment.getString(R.string.unexpected_error))
    }
}
