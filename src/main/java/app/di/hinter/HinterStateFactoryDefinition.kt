/*
 * Builds a ScreenEvents around the scope's EventTarget for Koin and ignores any parameters the
 * caller passes.
 */
package app.di.hinter

import events.EventTarget
import app.analytics.events.ScreenEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HinterStateFactoryDefinition : Function2<Scope, ParametersHolder, ScreenEvents> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenEvents {
        return ScreenEvents(scope.get<EventTarget>())
    }
}
