/*
 * Builds GetNotificationPresenceImpl around the scope's NotificationPresenceApi. The module binds
 * that type to ChatApiFactory, so the implementation gets a Retrofit service created at request
 * time.
 */
package app.notification.di

import notifications.api.NotificationPresenceApi
import app.notifications.data.GetNotificationPresenceImpl
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope

internal object ChatServiceFactory : Function2<KoinScope, DefinitionParameters, GetNotificationPresenceImpl> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): GetNotificationPresenceImpl =
        GetNotificationPresenceImpl(scope.a<NotificationPresenceApi>(null, NotificationPresenceApi::class, null))
}
