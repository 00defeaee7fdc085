/*
 * Builds the Retrofit instance for the NordeVex adapter, ignoring the parameters it receives.
 */
package app.di9

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import splash.ServicesResolver

internal object NordeVexApiFactory : (Scope, ParametersHolder) -> Retrofit {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val servicesResolver = scope.get<ServicesResolver>()
        val resolver = NordeVexUrlProvider(servicesResolver)
        // Koin calls NordeVexUrlProvider to get the parameters, so the Retrofit.Builder factory
        // receives GROWTH_BOOK, MOSHI and that provider's fixed host.
        val builder = scope.get<Retrofit.Builder>(parameters = resolver)
        return builder.build()
    }
}
