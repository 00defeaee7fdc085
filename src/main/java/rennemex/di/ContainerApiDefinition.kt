/*
 * Builds the widget event bus for the Koin factory in RenneMexModule by resolving an EventTarget
 * from the current scope and wrapping it; the passed parameters are ignored.
 */
package rennemex.di

import events.EventTarget
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widgetevent.WidgetEvent as ProductStrategyEventsBus

object ContainerApiDefinition : (Scope, ParametersHolder) -> ProductStrategyEventsBus {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductStrategyEventsBus {
        val eventTarget = scope.get<EventTarget>()
        return ProductStrategyEventsBus(eventTarget)
    }
}
