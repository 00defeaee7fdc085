/*
 * Returns a new TimberInitializer on each call, reading nothing from the scope or the call-site
 * parameters.
 */
package app.di18

import app.logging2.TimberInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyStateFactory : Function2<Scope, ParametersHolder, TimberInitializer> {
    override fun invoke(scope: Scope, params: ParametersHolder): TimberInitializer {
        return TimberInitializer()
    }

}
