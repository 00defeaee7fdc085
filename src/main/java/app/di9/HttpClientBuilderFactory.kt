/*
 * Creates the base OkHttpClient.Builder that every per-backend client extends. It follows
 * redirects, uses 30-second connect, read and write timeouts, and speaks only HTTP/1.1. It is
 * registered as a factory, so interceptors that one client adds never reach another client.
 */
package app.di9

import android.content.Context
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

internal object HttpClientBuilderFactory : (Scope, ParametersHolder) -> OkHttpClient.Builder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // A pool allowing zero idle connections with a one-nanosecond keep-alive evicts released
        // connections at once, so connections are not reused between calls.
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))

        scope.get<Context>()

        return builder
    }
}
