/*
 * Creates a new SmsRetrieverDelegate with no arguments, reading nothing from the scope or the
 * passed parameters.
 */
package app.di.modules4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.mivevik.auth.sms.SmsRetrieverDelegate

object SmsRetrieverDelegateFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        SmsRetrieverDelegate()
}
