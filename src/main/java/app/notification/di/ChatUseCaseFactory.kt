/*
 * Builds NotificationStatusStore on the FlagStorage that the scope supplies. The module binds
 * FlagStorage to NotificationPrefsFactory, the same binding ChatMapperFactory uses.
 */
package app.notification.di

import app.notifications.data.NotificationStatusStore
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications2.FlagStorage

internal object ChatUseCaseFactory : Function2<KoinScope, DefinitionParameters, NotificationStatusStore> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): NotificationStatusStore =
        NotificationStatusStore(scope.a<FlagStorage>(null, FlagStorage::class, null))
}
