/*
 * Koin definition that assembles an AppInitializer from seven values taken from the scope. Six of
 * them are passed as resolved. The preferences come from the PreferencesProvider through
 * getPreferences(), because they are not bound directly.
 */
package app.di18

import app.analytics8.AnalyticsInitializer
import app.analytics8.Attribution
import app.analytics8.ReferrerSettings
import app.launch.FirstLaunchCallback
import app.logging3.EnabledChecker
import app.logging3.StringSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.PreferencesProvider
import app.startup2.AppInitializer

internal object SessionManagerFactory : Function2<Scope, ParametersHolder, AppInitializer> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppInitializer {
        // The provider is resolved first and held, so that its preferences can be passed as the
        // fifth argument.
        val preferencesProvider = scope.get<PreferencesProvider>()
        return AppInitializer(
            scope.get<EnabledChecker>(),
            scope.get<Attribution>(),
            scope.get<AnalyticsInitializer>(),
            scope.get<FirstLaunchCallback>(),
            preferencesProvider.getPreferences(),
            scope.get<StringSink>(),
            scope.get<ReferrerSettings>(),
        )
    }
}
