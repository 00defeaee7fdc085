/*
 * Turns an uncaught coroutine failure into a Logger.e call, then launches a new coroutine on the
 * view model's scope that clears its loading flag.
 */
package app.cart2

import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ExceptionHandler(private val viewModel: ProductAddToCartViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception)
        viewModel.scope.launch { viewModel.setLoading(false) }
    }

}
