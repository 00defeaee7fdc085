/*
 * Koin definition that builds a PreferencesProvider from the Android context given to Koin; it
 * fails if no Android context was registered.
 */
package app.di18

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.PreferencesProvider

object ConfigStoreProvider : Function2<Scope, ParametersHolder, PreferencesProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): PreferencesProvider {
        return PreferencesProvider(scope.androidContext())
    }
}
