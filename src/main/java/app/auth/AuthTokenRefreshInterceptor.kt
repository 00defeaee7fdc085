/*
 * Attaches a Bearer access token to each request and, on a 401, refreshes the token pair and
 * retries once. getValidToken may refresh before sending when the checker returns true. If the
 * refresh after a 401 fails, the logout action and the guard's cancel run before the exception is
 * rethrown. refreshToken posts both tokens as headers to the token endpoint and saves the pair
 * from the response headers. Both refresh paths lock on the interceptor instance.
 */
package app.auth

import app.auth3.AccessChecker
import app.auth3.NoArgAction
import app.checkout.config.ApiEndpoints
import app.language.LanguageProvider
import auth.session.SessionStorage
import java.util.Locale
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import product.UserAgentProvider
import ru.mivevik.api.exception.ProjectException

class AuthTokenRefreshInterceptor(
    private val tokenStorage: SessionStorage,
    private val refreshGuard: TokenRefreshGuard,
    private val tokenService: NoArgAction,
    private val tokenRefresher: AccessChecker,
    private val appConfig: UserAgentProvider,
    private val localeProvider: LanguageProvider,
) : Interceptor {

    // Returns the stored token, refreshing it first when the checker asks for it; excluded paths skip the refresh
    private fun getValidToken(chain: Interceptor.Chain): String {
        return synchronized(this) {
            var token = tokenStorage.getAccessToken() ?: ""
            // Excluded URLs get the stored token without a refresh check, and that token may be
            // empty.
            if (EXCLUDED_PATHS.any { chain.request().url.toString().contains(it) }) {
                return token
            }
            // A blank token, meaning none is stored, is never refreshed here, and it then yields
            // no Authorization header.
            if (!token.isBlank() && tokenRefresher.hasAccess(null, token)) {
                token = try {
                    refreshToken(chain)
                } catch (e: Exception) {
                    NoOpAction()
                    throw e
                }
            }
            token
        }
    }

    private fun refreshToken(chain: Interceptor.Chain): String {
        val accessToken = tokenStorage.getAccessToken()
        val refreshToken = tokenStorage.getRefreshToken()
        if (accessToken == null || refreshToken == null) {
            throw ProjectException.UnauthorizedException(null, "Tokens were null when tried to refresh")
        }

        val uri = ApiEndpoints.host("https://id.shop.example/api/auth/token").toHttpUrl()
        val requestBody = FormBody.Builder().build()
        // Built from the current request so its other headers carry over, but the Authorization
        // header is removed and the URL replaced.
        val response = chain.proceed(
            chain.request().newBuilder()
                .url(uri)
                .removeHeader("Authorization")
                .header("User-Agent", appConfig.marketUserAgent)
                .header("X-Access-Token", accessToken)
                .header("X-Refresh-Token", refreshToken)
                .apply {
                    val lang = localeProvider()?.name ?: "ru"
                    header("Accept-language", lang)
                    if ("release".lowercase(Locale.ROOT).contains("debug")
                    ) {
                        header("UZUM_ANDROID_CALL_POINT", "UnauthorizedInterceptor")
                        header("INTERCEPTOR_INITIATOR_URL", chain.request().url.toUrl().toString())
                    }
                }
                .method("POST", requestBody)
                .build(),
        )

        response.headers.let {
            val newAccessToken = it["X-Access-Token"]
            val newRefreshToken = it["X-Refresh-Token"]
            // Both new tokens must be present; otherwise the response is closed and the refresh
            // fails as unauthorized, leaving the stored tokens unchanged.
            if (newAccessToken == null || newRefreshToken == null) {
                response.close()
                throw ProjectException.UnauthorizedException()
            }

            tokenStorage.saveTokens(newAccessToken, newRefreshToken)
        }
        response.close()
        // The headers stay readable after close, and the earlier null check makes the non-null
        // assertion hold.
        return response.headers["X-Access-Token"]!!
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val validAccessToken = getValidToken(chain)

        fun Request.Builder.addAuthIfNotNull(accessToken: String?): Request.Builder {
            // A null or blank token yields no header, so the request goes out with whatever
            // Authorization it already had.
            val authHeader = accessToken.brazzify()
            if (authHeader != null) {
                header("Authorization", authHeader)
            }
            return this
        }

        val response = chain.proceed(
            chain.request()
                .newBuilder()
                .addAuthIfNotNull(
                    validAccessToken,
                )
                .build(),
        )

        // Any status other than 401, including other errors, is returned to the caller unchanged.
        if (response.code != 401) { // не UnAuthorized
            return response
        }

        response.close()

        val logout = {
            tokenService()
            refreshGuard.cancel()
        }
        // Each 401 triggers its own refresh, under the same lock as getValidToken.
        val newAccessToken = synchronized(this) {
            try {
                refreshToken(chain)
            } catch (e: Exception) {
                logout()
                throw e
            }
        }

        // The retry happens once; its response, even another 401, is returned as is.
        return chain.proceed(
            chain
                .request()
                .newBuilder()
                .addAuthIfNotNull(newAccessToken)
                .build(),
        )
    }

    private companion object {
        private val EXCLUDED_PATHS = listOf(
            "analytics",
            "config.json",
            "auth/token",
        )

        /**
         * Turns "abc" into "Bearer abc"; null or blank input gives null.
         */
        private fun String?.brazzify(): String? {
            return this
                ?.takeUnless(String::isBlank)
                ?.let { "Bearer $it" }
        }
    }
}
