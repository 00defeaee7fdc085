/*
 * Wraps the LoggerSource preferences in a PreferencesHolder, which is bound under its own class
 * and consumed by AppContextServiceFactory. PreferencesProviderFactory makes the same
 * getPreferences() call.
 */
package app.notification.di

import app.notifications.data.PreferencesHolder
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import storage.LoggerSource

internal object PreferencesWrapperFactory : Function2<KoinScope, DefinitionParameters, PreferencesHolder> {
    override fun invoke(scope: KoinScope, parameters: DefinitionParameters): PreferencesHolder =
        PreferencesHolder(scope.a<LoggerSource>(null, LoggerSource::class, null).getPreferences())
}
