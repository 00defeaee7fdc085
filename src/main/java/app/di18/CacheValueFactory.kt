/*
 * Resolves an Attachable as the navigator holder of the router taken from the same ScreenHolder
 * binding that the Router definition reads.
 */
package app.di18

import app.navigation3.Attachable
import app.navigation3.Router
import app.navigation3.ScreenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheValueFactory : Function2<Scope, ParametersHolder, Attachable> {
    override fun invoke(scope: Scope, params: ParametersHolder): Attachable {
        return scope.get<ScreenHolder<Router>>().router.navigatorHolder
    }

}
