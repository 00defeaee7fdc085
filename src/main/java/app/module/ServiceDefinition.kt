/*
 * Koin definition that builds a Service around the BestPriceApi resolved from the same scope.
 */
package app.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceDefinition : (Scope, ParametersHolder) -> Service {

    override fun invoke(scope: Scope, params: ParametersHolder): Service {
        return Service(
            api = scope.get(),
        )
    }
}
