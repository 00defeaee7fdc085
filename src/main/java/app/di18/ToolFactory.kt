/*
 * Builds a TrackerHolder around the EventTarget resolved from the scope, and any supplied
 * parameters are ignored.
 */
package app.di18

import events.EventTarget
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.TrackerHolder

object ToolFactory : Function2<Scope, ParametersHolder, TrackerHolder> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = TrackerHolder(
        eventTarget = module.get<EventTarget>(),
    )
}
