/*
 * Koin definition that returns a new ServiceRegistration on each call, resolving no dependencies
 * and ignoring its parameters.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import service.ServiceRegistration

object ServiceFactory : Function2<Scope, ParametersHolder, ServiceRegistration> {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceRegistration {
        return ServiceRegistration()
    }
}
