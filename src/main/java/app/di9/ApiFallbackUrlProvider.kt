/*
 * Supplies Koin parameters for an API-type backend: the MOSHI engine and the base URL from the
 * resolved services' api entry.
 */
package app.di9

import config.BackendType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import splash.ServicesResolver

class ApiFallbackUrlProvider(private val config: ServicesResolver) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(BackendType.API, JsonEngine.MOSHI, config.getServices().api.toString())
}
