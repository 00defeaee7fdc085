/*
 * Resolves the Router by reading it out of the ScreenHolder binding, so it is that holder's
 * router, not a new one.
 */
package app.di18

import app.navigation3.Router
import app.navigation3.ScreenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheUnwrapFactory : Function2<Scope, ParametersHolder, Router> {
    override fun invoke(scope: Scope, params: ParametersHolder): Router {
        return scope.get<ScreenHolder<Router>>().router
    }
}
