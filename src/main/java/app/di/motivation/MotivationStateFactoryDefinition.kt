/*
 * Creates a ButtonEvents around the scope's EventTarget each time Koin asks for one and does not
 * read the parameters.
 */
package app.di.motivation

import events.EventTarget
import app.analytics.buttons.ButtonEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MotivationStateFactoryDefinition: Function2<Scope, ParametersHolder, ButtonEvents> {
    override fun invoke(scope: Scope, params: ParametersHolder): ButtonEvents {
        return ButtonEvents(scope.get<EventTarget>())
    }
}
