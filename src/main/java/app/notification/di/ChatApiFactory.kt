package app.notification.di

import notifications.api.NotificationPresenceApi
import at.d1_2
import config.ServiceTag
import gv.a_2
import app.analytics.buffer.d_2
import app.retrofit.coroutines.a0_2
import app.retrofit.coroutines.b

/**
 * NotificationPresenceApi comes from the a0_2 qualified by ChatTag's adapter name, a third
 * distinct qualifier.
 */
internal object ChatApiFactory : Function2<d_2, a_2, NotificationPresenceApi> {
    override fun invoke(scope: d_2, parameters: a_2): NotificationPresenceApi =
        scope.a<a0_2>(null, a0_2::class, d1_2.A(ServiceTag.ChatTag.adapterName))
            .b(NotificationPresenceApi::class.java)
}
