/*
 * Koin definition for the eagerly created AppInitializer, which builds an AdjustInitializer from
 * four scope lookups resolved by parameter type; a missing binding makes Koin startup fail.
 */
package app.di.providers

import app.adjust.AdjustInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashbackServiceDefinition: (Scope, ParametersHolder) -> AdjustInitializer {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AdjustInitializer {
        return AdjustInitializer(
            application = scope.get(),
            settings = scope.get(),
            sessionTracker = scope.get(),
            userProvider = scope.get(),
        )
    }
}
