/*
 * Builds a CityEventSource from a BooleanCallback and an EventTarget resolved in the calling
 * scope; neither is declared in CitiesModule, so both come from elsewhere.
 */
package cities

import app.analytics.buffer.KoinScope
import app.callbacks.BooleanCallback
import cityevents.CityEventSource
import events.EventTarget
import parameters.DefinitionParameters

object ServiceDefinition : Function2<KoinScope, DefinitionParameters, CityEventSource> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): CityEventSource {
        return CityEventSource(
            scope.get(null, BooleanCallback::class, null) as BooleanCallback,
            scope.get(null, EventTarget::class, null) as EventTarget
        )
    }
}
