/*
 * OkHttp interceptor that sets the Authorization header on every request to whatever tokenProvider
 * returns at that moment.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import config2.KeyProvider

class AuthorizationHeaderInterceptor(
    private val tokenProvider: KeyProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            request.newBuilder().apply {
                method(request.method, request.body)
                // header replaces any Authorization value the request already had.
                header("Authorization", tokenProvider.invoke())
            }.build()
        )
    }
}
