package app.notification.di

import notifications.api.NotificationsApi
import at.d1_2
import config.ServiceTag
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import retrofit2.Retrofit

/**
 * NotificationsApi is created from the Retrofit instance qualified by the notification service tag's
 * adapter name.
 */
internal object NotificationsApiFactory : Function2<KoinScope, DefinitionParameters, NotificationsApi> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationsApi =
        scope.a<Retrofit>(null, Retrofit::class, d1_2.A(ServiceTag.NotificationTag.adapterName))
            .create(NotificationsApi::class.java)
}
