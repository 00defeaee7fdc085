/*
 * Builds a FirebaseAppCallback for Koin from positional constructor arguments resolved from the
 * scope.
 */
package app.di18

import gv.DefinitionParameters
import org.koin.core.scope.Scope
import startup.FirebaseAppCallback
import storage.LoggerSource

object ScreenFactoryDefinition: Function2<Scope, DefinitionParameters, FirebaseAppCallback> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseAppCallback {
        val loggerSource = p1.get<LoggerSource>()
        // The arguments are positional, so their order must match the constructor. The second one
        // is the LoggerSource's preferences rather than a direct scope lookup.
        return FirebaseAppCallback(
            p1.get(),loggerSource.preferences,p1.get(),p1.get(),p1.get(),p1.get()
        )
    }
}
