package app.notification.di

import notifications.api.NotificationPresenceApi
import at.d1_2
import config.ServiceTag
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import retrofit2.Retrofit

/**
 * NotificationPresenceApi comes from the Retrofit qualified by ChatTag's adapter name, a third
 * distinct qualifier.
 */
internal object ChatApiFactory : Function2<KoinScope, DefinitionParameters, NotificationPresenceApi> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationPresenceApi =
        scope.a<Retrofit>(null, Retrofit::class, d1_2.A(ServiceTag.ChatTag.adapterName))
            .create(NotificationPresenceApi::class.java)
}
