package app.notification.di

import gv.a_2
import app.analytics.buffer.KoinScope
import notifications.PushTokenStore
import storage.LoggerSource

/**
 * TokenProvider reads the preferences LoggerSource returns, as PreferencesWrapperFactory also
 * does.
 */
internal object PreferencesProviderFactory : Function2<KoinScope, a_2, PushTokenStore> {
    override fun invoke(scope: KoinScope, parameters: a_2): PushTokenStore =
        PushTokenStore(scope.a<LoggerSource>(null, LoggerSource::class, null).getPreferences())
}
