/*
 * Adds an Authorization header to outgoing OkHttp requests that have none and whose URL does not
 * contain the token path. A stored access token must exist first, or the request fails with an
 * unauthorized exception. The header value then comes from the provider. Requests that already
 * carry the header, or that target the token path, pass through unchanged.
 */
package app.auth

import app.auth3.StringProvider
import auth.session.SessionStorage
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import ru.mivevik.api.exception.ProjectException

class AuthHeaderInterceptor(
    private val tokenProvider: StringProvider,
    private val tokenStorage: SessionStorage,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.headers.names().contains("Authorization") && !request.url.toString().contains("api/auth/token")) {
            val url = request.url
            val token = tokenStorage.getAccessToken()
            // The stored token only gates the request here; its value is not what gets sent.
            if (token == null) {
                Logger.d("No token provided while processing request for $url")
                throw ProjectException.UnauthorizedException(url.toString())
            }
            val authHeader = request.newBuilder()
                .method(request.method, request.body)
                .apply {
                    // The provided value is used as the header as is, unless nothing follows the "Bearer " prefix
                    val authHeader = tokenProvider().takeUnless { it.removePrefix("Bearer ").isBlank() }
                    if (authHeader != null) {
                        header("Authorization", authHeader)
                    }
                }
                .build()
            return chain.proceed(authHeader)
        }
        return chain.proceed(request)
    }
}
