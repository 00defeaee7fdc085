/*
 * Creates an OtpStore from its single dependency, which the Koin scope resolves by the constructor
 * parameter's type.
 */
package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import auth.otp.OtpStore

object SingleDependencyRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        OtpStore(scope.get())
}
