package app.notification.di

import app.notifications.data.NotificationRepositoryDelegate
import gv.a_2
import app.analytics.buffer.KoinScope
import notifications2.NotificationsApi as NotificationsApiGateway

/**
 * NotificationRepository delegates to whichever implementation is bound to
 * NotificationsApiGateway.
 */
internal object ChatRepositoryFactory : Function2<KoinScope, a_2, NotificationRepositoryDelegate> {
    override fun invoke(scope: KoinScope, parameters: a_2): NotificationRepositoryDelegate =
        NotificationRepositoryDelegate(scope.a<NotificationsApiGateway>(null, NotificationsApiGateway::class, null))
}
