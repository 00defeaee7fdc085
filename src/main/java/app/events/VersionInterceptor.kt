/*
 * OkHttp interceptor that copies each outgoing request, sets a fixed version header (replacing any
 * existing value) and passes the copy on.
 */
package app.events

import okhttp3.Interceptor
import okhttp3.Response

class VersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.header("version", "0.1")
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
