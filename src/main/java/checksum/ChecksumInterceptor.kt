/*
 * Copies each request with its User-Agent header replaced by the provider's market user agent,
 * then proceeds down the chain with that copy.
 */
package checksum

import okhttp3.Interceptor
import okhttp3.Response
import product.UserAgentProvider

/** Sends each request with the app's User-Agent. */
class ChecksumInterceptor(private val userAgentProvider: UserAgentProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgentProvider.marketUserAgent).build())
}
