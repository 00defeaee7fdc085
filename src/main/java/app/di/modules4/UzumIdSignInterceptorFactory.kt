/*
 * Constructs an UzumIdSignInterceptor from seven dependencies, each pulled from the Koin scope by
 * the declared type of the named parameter it fills.
 */
package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.uzumid.UzumIdSignInterceptor

/**
 * Single для перехватчика Uzum ID.
 */
object UzumIdSignInterceptorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each invocation constructs a new interceptor, and the function itself caches nothing; a
        // missing definition for any argument makes creation fail.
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
