/*
 * Builds the cities gateway by wrapping a CitiesApi fetched from the scope; under CitiesModule
 * that is a fresh Retrofit proxy on each call.
 */
package cities

import api.CitiesApi
import app.analytics.buffer.KoinScope
import app.cities.data.CitiesGatewayImpl
import parameters.DefinitionParameters

object CitiesRepositoryDefinition : Function2<KoinScope, DefinitionParameters, CitiesGatewayImpl> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): CitiesGatewayImpl {
        return CitiesGatewayImpl(scope.get(null, CitiesApi::class, null) as CitiesApi)
    }
}
