/*
 * Supplies Koin parameters for the GROWTH_BOOK backend: MOSHI and a base URL that
 * ApiEndpoints.host builds from a fixed address instead of the resolved services.
 */
package app.di9

import config.BackendType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import splash.ServicesResolver

class NordeVexUrlProvider(private val config: ServicesResolver) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(BackendType.GROWTH_BOOK, JsonEngine.MOSHI, app.checkout.config.ApiEndpoints.host("https://cdn.nordevex.io/"))
}
