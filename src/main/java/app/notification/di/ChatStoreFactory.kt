/*
 * Builds RemoveNotificationTokenImpl from three collaborators the scope supplies: the gateway from
 * NotificationServiceFactory, the TokenProvider (a PushTokenStore) and the TokenWriter (a
 * MetricaTokenSender). The parameters are ignored, and because the bindings are factories, each
 * call gets fresh collaborators.
 */
package app.notification.di

import app.notifications.data.RemoveNotificationTokenImpl
import data.source.TokenWriter
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications2.NotificationsApi as NotificationsApiGateway
import notifications2.TokenProvider

internal object ChatStoreFactory :
    Function2<KoinScope, DefinitionParameters, RemoveNotificationTokenImpl> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): RemoveNotificationTokenImpl =
        RemoveNotificationTokenImpl(
            repository = scope.a<NotificationsApiGateway>(null, NotificationsApiGateway::class, null),
            tokenProvider = scope.a<TokenProvider>(null, TokenProvider::class, null),
            tokenStore = scope.a<TokenWriter>(null, TokenWriter::class, null),
        )
}
