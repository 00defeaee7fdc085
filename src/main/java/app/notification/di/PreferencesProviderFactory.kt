package app.notification.di

import gv.a_2
import app.analytics.buffer.d_2
import notifications.PushTokenStore
import storage.LoggerSource

/**
 * TokenProvider reads the preferences LoggerSource returns, as PreferencesWrapperFactory also
 * does.
 */
internal object PreferencesProviderFactory : Function2<d_2, a_2, PushTokenStore> {
    override fun invoke(scope: d_2, parameters: a_2): PushTokenStore =
        PushTokenStore(scope.a<LoggerSource>(null, LoggerSource::class, null).getPreferences())
}
