/*
 * Wraps the scope's Application in a new ApplicationHolder on each invoke and ignores any supplied
 * parameters.
 */
package app.di18

import android.app.Application
import app.checkout.ApplicationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationFactory : Function2<Scope, ParametersHolder, ApplicationHolder> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = ApplicationHolder(
        application = module.get<Application>(),
    )
}
