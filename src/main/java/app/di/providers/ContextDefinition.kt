/*
 * Koin definition that creates a PushTokenRegistrar from one scope dependency resolved by type;
 * cashbackModule registers it as a PushTokenService factory.
 */
package app.di.providers

import app.adjust.PushTokenRegistrar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextDefinition: (Scope, ParametersHolder) -> PushTokenRegistrar {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushTokenRegistrar {
        return PushTokenRegistrar(scope.get())
    }
}
