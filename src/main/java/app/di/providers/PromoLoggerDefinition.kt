/*
 * Koin definition that returns a new EventCodes with no dependencies; because it is bound as a
 * factory, each lookup gets a fresh instance.
 */
package app.di.providers

import app.events3.EventCodes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoLoggerDefinition: (Scope, ParametersHolder) -> EventCodes {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventCodes {
        return EventCodes()
    }
}
