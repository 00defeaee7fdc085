/*
 * Koin definition that builds an AdjustAdidProvider without using the scope or parameters;
 * cashbackModule registers it as a single.
 */
package app.di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdjustProviderDefinition: (Scope, ParametersHolder) -> AdjustAdidProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdjustAdidProvider {
        return AdjustAdidProvider()
    }
}
