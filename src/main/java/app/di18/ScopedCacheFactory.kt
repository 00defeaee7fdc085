package app.di18

import app.navigation3.AppRouter
import app.navigation3.Router
import app.navigation3.ScreenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedCacheFactory : Function2<Scope, ParametersHolder, ScreenHolder<Router>> {
    /**
     * Router and navigator holder are read back from this holder, so they match only while one
     * holder instance is shared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenHolder<Router> {
        return ScreenHolder(AppRouter())
    }
}
