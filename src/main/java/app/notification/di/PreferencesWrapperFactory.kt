package app.notification.di

import app.notifications.data.PreferencesHolder
import gv.a_2
import app.analytics.buffer.KoinScope
import storage.LoggerSource

/**
 * PreferencesHolder wraps whatever LoggerSource.getPreferences() returns each time this factory
 * runs.
 */
internal object PreferencesWrapperFactory : Function2<KoinScope, a_2, PreferencesHolder> {
    override fun invoke(scope: KoinScope, parameters: a_2): PreferencesHolder =
        PreferencesHolder(scope.a<LoggerSource>(null, LoggerSource::class, null).getPreferences())
}
