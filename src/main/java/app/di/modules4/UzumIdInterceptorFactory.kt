/*
 * Builds an UzumIdSignInterceptor, filling all seven named constructor arguments from the Koin
 * scope; each get call resolves the declared type of the parameter it fills.
 */
package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.uzumid.UzumIdSignInterceptor

object UzumIdInterceptorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return UzumIdSignInterceptor(
            authTokenGateway = scope.get(),
            localUserInfoGateway = scope.get(),
            getJwksProperty = scope.get(),
            unauthorizeHandler = scope.get(),
            clearAuthData = scope.get(),
            isUserAuthorized = scope.get(),
            clearLocalCart = scope.get(),
        )
    }
}
