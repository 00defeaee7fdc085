package app.notification.di

import notifications.api.NotificationPresenceApi
import app.notifications.data.GetNotificationPresenceImpl
import gv.a_2
import app.analytics.buffer.KoinScope

/**
 * GetNotificationPresence is backed by this implementation, which uses NotificationPresenceApi
 * directly rather than the gateway.
 */
internal object ChatServiceFactory : Function2<KoinScope, a_2, GetNotificationPresenceImpl> {
    override fun invoke(scope: KoinScope, parameters: a_2): GetNotificationPresenceImpl =
        GetNotificationPresenceImpl(scope.a<NotificationPresenceApi>(null, NotificationPresenceApi::class, null))
}
