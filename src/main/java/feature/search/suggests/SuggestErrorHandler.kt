/*
 * Logs any uncaught exception from coroutines whose context includes it, under one fixed message.
 * It is registered under the CoroutineExceptionHandler key, so launch finds it.
 */
package feature.search.suggests

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SuggestErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.instance.error(exception, "Error performing action with search suggest")
    }
}
