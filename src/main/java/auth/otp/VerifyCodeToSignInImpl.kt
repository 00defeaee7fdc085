package auth.otp

import app.auth3.SuspendStringConsumer
import auth.session.AuthApi
import auth.session.CredentialsStore
import performance.PerformanceTracer
import retrofit2.Response
import ru.mivevik.api.exception.ProjectException

/**
 * Use case to load auth credentials from the network to local storage.
 * Throws [ProjectException.UnauthorizedException] if access or refresh
 * tokens are not present in response headers.
 */
internal class VerifyCodeToSignInImpl(
    private val api: AuthApi,
    private val authStore: CredentialsStore,
) : SuspendStringConsumer {

    override suspend fun consume(code: String) {
        // The trace covers the request, the header checks and the credential save.
        val trace = PerformanceTracer.start("request_to_verify_otp_code")
        try {
            val response = api.signIn(
                code
            ) as Response<*>
            val accessToken = response.headers().get("X-Access-Token")
            val refreshToken = response.headers().get("X-Refresh-Token")
            // Both tokens are required, and nothing is saved unless both are present.
            if (accessToken == null || refreshToken == null) {
                throw ProjectException.UnauthorizedException()
            }
            // Refresh token goes first and access token second, so keep this order.
            authStore.saveCredentials(refreshToken, accessToken)
        } finally {
            trace.stop()
        }
    }
}
