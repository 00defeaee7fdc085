/*
 * Builds SendNotificationTokenImpl from four collaborators the scope supplies, and ignores the
 * parameters. The gateway, TokenProvider and TokenWriter come from the same bindings as in
 * ChatStoreFactory, but as factory bindings they never share instances. The BooleanCallback given
 * as isTokenSendingEnabled is not bound in this package's module.
 */
package app.notification.di

import app.callbacks.BooleanCallback
import app.notifications.data.SendNotificationTokenImpl
import data.source.TokenWriter
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications2.NotificationsApi as NotificationsApiGateway
import notifications2.TokenProvider

internal object ChatViewModelFactory :
    Function2<KoinScope, DefinitionParameters, SendNotificationTokenImpl> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): SendNotificationTokenImpl =
        SendNotificationTokenImpl(
            tokenRepository = scope.a<NotificationsApiGateway>(null, NotificationsApiGateway::class, null),
            tokenProvider = scope.a<TokenProvider>(null, TokenProvider::class, null),
            tokenSender = scope.a<TokenWriter>(null, TokenWriter::class, null),
            isTokenSendingEnabled = scope.a<BooleanCallback>(null, BooleanCallback::class, null),
        )
}
