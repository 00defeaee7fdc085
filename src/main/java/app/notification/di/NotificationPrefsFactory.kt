package app.notification.di

import android.content.SharedPreferences
import gv.a_2
import app.analytics.buffer.KoinScope
import notifications.PushSettingsStore

/**
 * Backs FlagStorage with PushSettingsStore, using the SharedPreferences chosen by
 * NotificationPrefsName, not an unqualified one.
 */
internal object NotificationPrefsFactory : Function2<KoinScope, a_2, PushSettingsStore> {
    override fun invoke(scope: KoinScope, parameters: a_2): PushSettingsStore =
        PushSettingsStore(scope.a<SharedPreferences>(NotificationPrefsName, SharedPreferences::class, null))
}
