/*
 * Creates GetLastOtpRequestedLifetimeInMillisImpl, taking both constructor arguments from the Koin
 * scope, where each get call resolves to the inferred parameter type.
 */
package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import auth.otp.GetLastOtpRequestedLifetimeInMillisImpl

object SessionRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetLastOtpRequestedLifetimeInMillisImpl(scope.get(), scope.get())
}
