/*
 * Combines the two Retrofit services into NotificationsApiGatewayImpl, which is bound as
 * NotificationsApiGateway. NotificationsApiFactory and MainApiFactory create these services on
 * differently tagged Retrofit instances, and four factories in this package consume the result.
 */
package app.notification.di

import notifications.api.NotificationSettingsApi
import notifications.api.NotificationsApi
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications.NotificationsApiGatewayImpl

internal object NotificationServiceFactory :
    Function2<KoinScope, DefinitionParameters, NotificationsApiGatewayImpl> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationsApiGatewayImpl =
        NotificationsApiGatewayImpl(
            api = scope.a<NotificationsApi>(null, NotificationsApi::class, null),
            settingsApi = scope.a<NotificationSettingsApi>(null, NotificationSettingsApi::class, null),
        )
}
