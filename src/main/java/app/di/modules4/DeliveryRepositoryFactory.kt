/*
 * Builds a UserAuthStateObserver, resolving both constructor arguments from the Koin scope by
 * their inferred parameter types.
 */
package app.di.modules4

import app.auth.state.UserAuthStateObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        UserAuthStateObserver(scope.get(), scope.get())
}
