package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.uzumid.UzumIdSignInterceptor

object UzumIdInterceptorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This builds the same interceptor as UzumIdSignInterceptorFactory with identical lookups,
        // so keep both in step when parameters change.
        return UzumIdSignInterceptor(
            sessionStorage = scope.get(),
            deviceInfoProvider = scope.get(),
            keyProvider = scope.get(),
            tokenRefreshGuard = scope.get(),
            signOutAction = scope.get(),
            logoutAction = scope.get(),
            clearCart = scope.get(),
        )
    }
}
