package app.di18

import messenger.MessengerClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.AppEnvironment
import platform.PlatformAuthProvider
import prefs.PreferencesProvider
import reporting.CrashReporter
import reporting.ErrorLogger
import reporting.EventLogger
import startup.AppInitializer

object SessionManagerFactory : Function2<Scope, ParametersHolder, AppInitializer> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppInitializer {
        val preferencesProvider = scope.get<PreferencesProvider>()
        // Arguments are positional, so their order must match AppInitializer's constructor.
        // Preferences are read through PreferencesProvider on every call.
        return AppInitializer(
            scope.get<PlatformAuthProvider>(),
            scope.get<EventLogger>(),
            scope.get<ErrorLogger>(),
            scope.get<MessengerClient>(),
            preferencesProvider.getPreferences(),
            scope.get<AppEnvironment>(),
            scope.get<CrashReporter>(),
        )
    }
}
