/*
 * Builds an AuthTokenRefreshInterceptor for Koin, filling each of its six constructor arguments
 * from the given scope; Kotlin infers each argument's type from the constructor, and Koin resolves
 * that type.
 */
package app.di.modules4

import app.auth.AuthTokenRefreshInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Конструкторные зависимости подставляются из Koin-области через get.
 */
object AuthServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AuthTokenRefreshInterceptor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
