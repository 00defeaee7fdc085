/*
 * Koin definition, bound as the AuthStorage factory in SuggestModuleDefinition, that builds a
 * UserSessionStore from three scope lookups and ignores its parameters.
 */
package suggest.di

import app.logging3.EventTracker
import app.user.UserSessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.LoggerSource
import prefs.PreferencesProvider as PreferencesSource

object PreferencesFactory : (Scope, ParametersHolder) -> UserSessionStore {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserSessionStore {
        val sharedPreferences = scope
            .get<LoggerSource>()
            .provide()
        val tracker = scope.get<EventTracker>()
        val sharedPreferences1 = scope.get<PreferencesSource>().getPreferences()
        // Constructor order matters: the LoggerSource result comes first, the PreferencesSource
        // preferences second, the tracker last.
        return UserSessionStore(sharedPreferences, sharedPreferences1, tracker)
    }
}
