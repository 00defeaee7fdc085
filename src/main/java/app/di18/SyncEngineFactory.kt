/*
 * Koin definition that builds a CrashReporter from the preferences supplied by the scope's
 * PreferencesProvider and from the resolved ReferrerSettings, ignoring its parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics8.ReferrerSettings
import prefs.PreferencesProvider
import reporting.CrashReporter

object SyncEngineFactory : Function2<Scope, ParametersHolder, CrashReporter> {
    override fun invoke(scope: Scope, params: ParametersHolder): CrashReporter {
        val preferencesProvider = scope.get<PreferencesProvider>()
        return CrashReporter(preferencesProvider.getPreferences(), scope.get<ReferrerSettings>())
    }
}
