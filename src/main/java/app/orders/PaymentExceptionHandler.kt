/*
 * Acts as a coroutine exception handler that converts an uncaught failure into a payment_failed
 * message event. It does this by running PaymentErrorCoroutine through ViewFinder.launch with the
 * view model.
 */
package app.orders

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import util3.ViewFinder

class PaymentExceptionHandler(
    private val viewModel: OrdersViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * handleException is not a suspend function, so the suspending emit inside
     * PaymentErrorCoroutine has to run in a newly launched coroutine.
     */
    override fun handleException(context: CoroutineContext, error: Throwable) {
        ViewFinder.launch(viewModel) { PaymentErrorCoroutine(error, viewModel)() }
    }
}
