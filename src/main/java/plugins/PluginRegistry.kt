package plugins

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider
import coroutines.DispatcherProvider
import events.EventSink
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import request.RequestHandler

/**
 * The analytics event sink: each dispatched event is built once and handed, off the main thread, to every
 * registered handler whose provider is among the given ones. A handler that fails (an event with no Adjust token)
 * tracks nothing for that event; the others and the app go on.
 */
class PluginRegistry(
    dispatchers: DispatcherProvider,
    private vararg val handlers: RequestHandler,
) : EventSink {
    private val scope = CoroutineScope(
        SupervisorJob() + dispatchers.default + CoroutineExceptionHandler { _, error -> Logger.error(error) },
    )

    override fun dispatch(builder: AnalyticsEvent.Builder, vararg providers: AnalyticsProvider) {
        val event = builder.build()
        for (handler in handlers) {
            if (handler.getType() in providers) {
                scope.launch { handler.handleRequest(event) }
            }
        }
    }
}
