/*
 * Koin definition that builds CartPreferences from the preferences property of the LoggerSource
 * resolved in the same scope.
 */
package app.di.modules5

import app.cart.interactor.CartPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import storage.LoggerSource

object CartPreferencesDefinition : (Scope, DefinitionParameters) -> CartPreferences {
    override fun invoke(scope: Scope, params: DefinitionParameters): CartPreferences =
        CartPreferences(
            scope.get<LoggerSource>().preferences
        )
}
