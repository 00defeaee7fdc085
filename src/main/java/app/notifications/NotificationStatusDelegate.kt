/*
 * Exposes the gateway's get call as an untyped suspend action handler, returning its result
 * unchanged.
 */
package app.notifications

import usecases.ActionHandler
import notifications.gateway.NotificationGateway

class NotificationStatusDelegate(private val delegate: NotificationGateway) : ActionHandler {
    override suspend fun handle(): Any {
        return delegate.get()
    }
}
