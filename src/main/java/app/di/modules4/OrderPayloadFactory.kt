/*
 * Creates SendOtpCodeImpl with its two constructor dependencies taken from the Koin scope, each
 * resolved by parameter type.
 */
package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import auth.otp.SendOtpCodeImpl

object OrderPayloadFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        SendOtpCodeImpl(scope.get(), scope.get())
}
