/*
 * Builds the OkHttp client registered under BackendType.LOUIS from a new base builder. It adds an
 * authorization-header interceptor fed by the KeyProvider and then the checksum interceptor, so
 * the checksum interceptor runs after the authorization one.
 */
package app.di9

import interceptors.AuthorizationHeaderInterceptor
import checksum.ChecksumInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LouisHttpClientBuilder : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val keyProvider = scope.get<config2.KeyProvider>()
        return scope
            .get<OkHttpClient.Builder>()
            .addInterceptor(AuthorizationHeaderInterceptor(keyProvider))
            .addInterceptor(scope.get<ChecksumInterceptor>())
            .build()
    }
}
