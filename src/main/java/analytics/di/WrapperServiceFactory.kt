/*
 * Wraps the EventSink found in the scope in a new ClientEventSender; the definition parameters
 * passed in are ignored.
 */
package analytics.di

import events.EventSink
import analytics.events.ClientEventSender
import app.analytics.buffer.KoinScope
import app.analytics.params.DefinitionParameters

object WrapperServiceFactory : (KoinScope, DefinitionParameters) -> ClientEventSender {
    override fun invoke(scope: KoinScope, it: DefinitionParameters): ClientEventSender {
        return ClientEventSender(scope.get(null, EventSink::class, null))
    }
}
