/*
 * Builds NotificationReceivedImpl from the notifications gateway and a BooleanCallback passed as
 * featureFlag. The gateway comes from NotificationServiceFactory. BooleanCallback is not bound by
 * this package's module.
 */
package app.notification.di

import app.callbacks.BooleanCallback
import app.notifications.data.NotificationReceivedImpl
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications2.NotificationsApi as NotificationsApiGateway

internal object ChatSyncFactory : Function2<KoinScope, DefinitionParameters, NotificationReceivedImpl> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationReceivedImpl =
        NotificationReceivedImpl(
            repository = scope.a<NotificationsApiGateway>(null, NotificationsApiGateway::class, null),
            featureFlag = scope.a<BooleanCallback>(null, BooleanCallback::class, null),
        )
}
