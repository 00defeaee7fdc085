package app.notification.di

import notifications.api.NotificationsApi
import at.d1_2
import config.ServiceTag
import gv.a_2
import app.analytics.buffer.d_2
import app.retrofit.coroutines.a0_2
import app.retrofit.coroutines.b

/**
 * NotificationsApi is created from the a0_2 instance qualified by the notification service tag's
 * adapter name.
 */
internal object NotificationsApiFactory : Function2<d_2, a_2, NotificationsApi> {
    override fun invoke(scope: d_2, parameters: a_2): NotificationsApi =
        scope.a<a0_2>(null, a0_2::class, d1_2.A(ServiceTag.NotificationTag.adapterName))
            .b(NotificationsApi::class.java)
}
