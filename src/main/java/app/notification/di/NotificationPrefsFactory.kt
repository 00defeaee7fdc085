/*
 * Builds a PushSettingsStore on the SharedPreferences that the scope supplies for
 * NotificationPrefsName. It is the only factory here that passes a non-null first argument.
 */
package app.notification.di

import android.content.SharedPreferences
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications.PushSettingsStore

internal object NotificationPrefsFactory : Function2<KoinScope, DefinitionParameters, PushSettingsStore> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): PushSettingsStore =
        PushSettingsStore(scope.a<SharedPreferences>(NotificationPrefsName, SharedPreferences::class, null))
}
