package app.notification.di

import notifications.api.NotificationSettingsApi
import at.d1_2
import config.ServiceTag
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import retrofit2.Retrofit

/**
 * NotificationSettingsApi is created from the Retrofit qualified by ApiTag, unlike NotificationsApi,
 * which uses NotificationTag.
 */
internal object MainApiFactory :
    Function2<KoinScope, DefinitionParameters, NotificationSettingsApi> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationSettingsApi =
        scope.a<Retrofit>(null, Retrofit::class, d1_2.A(ServiceTag.ApiTag.adapterName))
            .create(NotificationSettingsApi::class.java)
}
