/*
 * Wraps the notifications2 gateway, imported here as NotificationsApiGateway, in a
 * NotificationRepositoryDelegate. The module binds that gateway to NotificationServiceFactory, so
 * the delegate receives a newly built NotificationsApiGatewayImpl.
 */
package app.notification.di

import app.notifications.data.NotificationRepositoryDelegate
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications2.NotificationsApi as NotificationsApiGateway

internal object ChatRepositoryFactory : Function2<KoinScope, DefinitionParameters, NotificationRepositoryDelegate> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationRepositoryDelegate =
        NotificationRepositoryDelegate(scope.a<NotificationsApiGateway>(null, NotificationsApiGateway::class, null))
}
