/*
 * Acts as the coroutine exception handler element of a context, logging each uncaught exception
 * through Logger.instance.e and doing nothing more.
 */
package app.viewmodels

import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.instance.e(exception)
    }
}
