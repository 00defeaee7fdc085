/*
 * Takes a throwable, does nothing with it, and emits no value.
 */
package app.cart.presentation

import kotlinx.coroutines.flow.FlowCollector

class PrepareCartErrorHandler {

    suspend operator fun FlowCollector<Unit>.invoke(throwable: Throwable) {
        // The error is ignored.

}
}
