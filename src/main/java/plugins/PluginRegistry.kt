package plugins

import analytics5.AnalyticsEvent
import analytics5.AnalyticsProvider
import coroutines.DispatcherProvider
import events.EventSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import request.RequestHandler

/**
 * The analytics event sink: each dispatched event is built once and handed, off the main thread, to every
 * registered handler whose provider is among the given ones.
 */
class PluginRegistry(
    dispatchers: DispatcherProvider,
    private vararg val handlers: RequestHandler,
) : EventSink {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.default)

    override fun dispatch(builder: AnalyticsEvent.Builder, vararg providers: AnalyticsProvider) {
        val event = builder.build()
        for (handler in handlers) {
            if (handler.getType() in providers) {
                scope.launch { handler.handleRequest(event) }
            }
        }
    }
}
