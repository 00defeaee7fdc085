/*
 * Builds a PreferencesHolder over whatever preferences() returns on the LoggerSource.
 * PreferencesModule registers it as a factory, so each lookup gets a new holder.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.LoggerSource
import app.notifications.data.PreferencesHolder

object SettingsFactory : Function2<Scope, ParametersHolder, PreferencesHolder> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = PreferencesHolder(
        sharedPreferences = module.get<LoggerSource>().preferences(),
    )
}
