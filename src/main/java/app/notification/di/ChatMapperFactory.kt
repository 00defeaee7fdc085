/*
 * Builds a NotificationDataSource around the FlagStorage that the scope supplies. This package's
 * module binds FlagStorage to NotificationPrefsFactory, so the source receives a
 * PushSettingsStore.
 */
package app.notification.di

import app.notifications.data.NotificationDataSource
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications2.FlagStorage

internal object ChatMapperFactory : Function2<KoinScope, DefinitionParameters, NotificationDataSource> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationDataSource =
        NotificationDataSource(
            notificationApi = scope.a<FlagStorage>(null, FlagStorage::class, null),
        )
}
