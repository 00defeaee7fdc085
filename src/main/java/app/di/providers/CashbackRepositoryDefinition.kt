/*
 * Koin definition that builds the Adjust-qualified RequestHandler as an AdjustEventTracker, using
 * the user provider and an EventCodes taken from the scope.
 */
package app.di.providers

import app.adjust.AdjustEventTracker
import app.events3.EventCodes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import request.RequestHandler

internal object CashbackRepositoryDefinition: (Scope, ParametersHolder) -> RequestHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestHandler {
        // The EventCodes lookup has no qualifier, so it resolves to PromoLoggerDefinition's
        // factory and each tracker gets a new instance.
        return AdjustEventTracker(
            userProvider = scope.get(),
            tokenRepository = (scope.get(qualifier = null, clazz = EventCodes::class, parameters = null)),
        )
    }
}
