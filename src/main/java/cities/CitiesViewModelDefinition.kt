/*
 * Builds CitiesViewModel from three scope lookups: the logger is unwrapped with
 * LoggerSource.provide(), so the view model gets what the source provides, not the source itself,
 * plus the SerializableProvider binding and a CityEventSource.
 */
package cities

import app.analytics.buffer.KoinScope
import app.callbacks2.SerializableProvider
import app.cities.CitiesViewModel
import cityevents.CityEventSource
import storage.LoggerSource
import parameters.DefinitionParameters

object CitiesViewModelDefinition : Function2<KoinScope, DefinitionParameters, CitiesViewModel> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): CitiesViewModel {
        return CitiesViewModel(
            (scope.get(null, LoggerSource::class, null) as LoggerSource).provide(),
            scope.get(null, SerializableProvider::class, null) as SerializableProvider,
            scope.get(null, CityEventSource::class, null) as CityEventSource
        )
    }
}
