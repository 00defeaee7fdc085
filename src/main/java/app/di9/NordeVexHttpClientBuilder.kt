/*
 * Builds the OkHttp client registered under BackendType.GROWTH_BOOK from a new base builder. It
 * adds only the install-id interceptor, fed from LoggerSource's SharedPreferences, with no auth or
 * checksum interceptors.
 */
package app.di9

import storage.LoggerSource
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NordeVexHttpClientBuilder : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val sharedPreferences = (scope.get<LoggerSource>()).sharedPreferences()
        return scope
            .get<OkHttpClient.Builder>()
            .addInterceptor(InstallIdInterceptor(sharedPreferences))
            .build()
    }
}
