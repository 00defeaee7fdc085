/*
 * Dependency definition that builds CitiesApi: it resolves the Retrofit instance registered under
 * the qualifier named by ServiceTag.ApiTag's adapterName, and Retrofit's create returns a proxy
 * implementing the interface.
 */
package cities

import api.CitiesApi
import app.analytics.buffer.KoinScope
import config.ServiceTag
import parameters.DefinitionParameters
import qualifiers.Qualifiers
import retrofit2.Retrofit

object CitiesApiDefinition : Function2<KoinScope, DefinitionParameters, CitiesApi> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): CitiesApi {
        return (scope.resolve(
            null,
            Retrofit::class,
            Qualifiers.named(ServiceTag.ApiTag.instance.adapterName)
        ) as Retrofit)
            .create(CitiesApi::class.java) as CitiesApi
    }
}
