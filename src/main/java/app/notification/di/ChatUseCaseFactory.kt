package app.notification.di

import app.notifications.data.NotificationStatusStore
import gv.a_2
import app.analytics.buffer.KoinScope
import notifications2.FlagStorage

/**
 * NotificationStatusRepository reads FlagStorage, which resolves to PushSettingsStore in this
 * module.
 */
internal object ChatUseCaseFactory : Function2<KoinScope, a_2, NotificationStatusStore> {
    override fun invoke(scope: KoinScope, parameters: a_2): NotificationStatusStore =
        NotificationStatusStore(scope.a<FlagStorage>(null, FlagStorage::class, null))
}
