/*
 * Registers preference storage, an ErrorHandler factory and the PreferencesHolder factory, and
 * includes FirebaseModule. LoggerSource is a single, so every factory that reads preferences()
 * from it shares one source.
 */
package app.di18

import android.content.SharedPreferences
import errorhandling.ErrorHandler
import app.di.modules2.FirebaseModule
import org.koin.dsl.module
import storage.LoggerSource
import prefs.PreferencesFactory
import prefs.PreferencesProvider

val preferencesModule = module {
    // Each lookup creates its own PreferencesFactory instead of reusing the single registered
    // below.
    factory<SharedPreferences> {
        PreferencesFactory().instance()
    }
    single<LoggerSource> {
        PreferencesProvider(
            context = get()
        ).instance()
    }
    single<PreferencesFactory> {
        PreferencesFactory()
    }
    single<PreferencesProvider> {
        PreferencesProvider(
            context = get()
        )
    }
    factory<ErrorHandler> {
        ErrorHandler(
            settings = get()
        )
    }
    factory(definition = SettingsFactory)
    includes(
        FirebaseModule
    )
}
