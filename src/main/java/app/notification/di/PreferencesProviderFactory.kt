/*
 * Builds the PushTokenStore bound as TokenProvider from the scope's LoggerSource.getPreferences().
 * PreferencesWrapperFactory uses the same source.
 */
package app.notification.di

import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import notifications.PushTokenStore
import storage.LoggerSource

internal object PreferencesProviderFactory : Function2<KoinScope, DefinitionParameters, PushTokenStore> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): PushTokenStore =
        PushTokenStore(scope.a<LoggerSource>(null, LoggerSource::class, null).getPreferences())
}
