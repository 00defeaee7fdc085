/*
 * Handles only token-exchange calls, whose URL contains api/auth/token. It sends the stored tokens
 * as headers and saves the new ones from the response headers. It then checks the new access token
 * as a signed JWT: its customer_id claim must match the local login state, the clock offset is
 * stored, and the Ed25519 signature is verified with a key looked up by key id. All other requests
 * pass through untouched.
 */
package ru.mivevik.uzumid

import auth.ClearAuthDataUseCase
import app.auth3.JwtKeyProvider
import cart.ClearLocalCartUseCase
import com.google.firebase.perf.metrics.Trace
import com.nimbusds.jose.crypto.Ed25519Verifier
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.OctetKeyPair
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.SignedJWT
import coroutines.CoroutineBuilders
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import performance.PerformanceTracer
import ru.mivevik.api.exception.ProjectException
import auth.session.SessionStorage
import app.auth.TokenRefreshGuard
import app.callbacks.BooleanCallback
import user.LocalUserInfoGateway

internal class UzumIdSignInterceptor(
    private val authTokenGateway: SessionStorage,
    private val localUserInfoGateway: LocalUserInfoGateway,
    private val getJwksProperty: JwtKeyProvider,
    private val unauthorizeHandler: TokenRefreshGuard,
    private val clearAuthData: ClearAuthDataUseCase,
    private val isUserAuthorized: BooleanCallback,
    private val clearLocalCart: ClearLocalCartUseCase,
) : Interceptor {

    /**
     * The token carries customer_id exactly when the user is logged in locally. For example, a
     * token with customer_id while isUserAuthorized() returns false is a mismatch, which cancels
     * the refresh guard and throws.
     */
    private fun checkActualityOfSignData(jwt: SignedJWT) {
        val hasCustomerIdInSignData = jwt.jwtClaimsSet.getClaim("customer_id") != null
        val isUserAuthorized = isUserAuthorized()
        val isActualityOfSignedData = hasCustomerIdInSignData == isUserAuthorized
        if (!isActualityOfSignedData) {
            unauthorizeHandler.cancel()
            throw ProjectException.UnauthorizedException()
        }
    }

    /**
     * Offset is device time minus the token's issue time, in milliseconds: a device at
     * 1,000,005,000 reading a token issued at 1,000,000,000 stores 5000.
     */
    private fun saveLocalDataOffset(timestampInJWT: Long) {
        localUserInfoGateway.localDataOffset = System.currentTimeMillis() - timestampInJWT
        Logger.info("The user has time difference between server of ${(localUserInfoGateway.localDataOffset ?: 1) / 1000} minutes")
    }

    /**
     * If either header is missing, nothing is saved and UnauthorizedException is thrown; intercept
     * calls this outside its try block, so the refresh guard is not cancelled.
     */
    private fun tryToSaveTokensFromResponse(response: Response) {
        val accessToken = response.headers[ACCESS_TOKEN]
        val refreshToken = response.headers[REFRESH_TOKEN]
        if (accessToken == null || refreshToken == null) {
            throw ProjectException.UnauthorizedException()
        }
        authTokenGateway.saveTokens(
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }

    private fun verifyJWT(response: Response, chain: Interceptor.Chain) {
        // The trace is stopped in finally, so it ends on every path, including a throw.
        val trace: Trace = PerformanceTracer.start(VERIFY_UZUM_ID_TOKEN_TRACE)

        try {
            val responseJwtToken = response.headers[ACCESS_TOKEN] ?: throw ProjectException.UnauthorizedException()
            val responseJwt: SignedJWT = SignedJWT.parse(responseJwtToken)

            // keyID and issueTime come from Java getters, so a token lacking either throws here;
            // intercept turns that into UnauthorizedException.
            val kid: String = responseJwt.header.keyID
            val timestampInJWT: Long = responseJwt.jwtClaimsSet.issueTime.time

            checkActualityOfSignData(responseJwt)
            saveLocalDataOffset(timestampInJWT)

            // Only one thread at a time looks up a key and verifies with it on this interceptor
            // instance.
            synchronized(this) {
                val jwtPublicKey: JwtPublicKeyEntity = getJwksProperty.getJwtPublicKey(chain, kid)
                verifyWithKey(responseJwtToken, jwtPublicKey)
            }

        } finally {
            trace.stop()
        }
    }

    /**
     * Builds a public-only Ed25519 key from the base64url x value and parses the token string
     * again to verify it; a false result throws.
     */
    private fun verifyWithKey(responseJwtToken: String, keyResponse: JwtPublicKeyEntity) {
        val isVerified: Boolean = SignedJWT.parse(responseJwtToken).verify(
            Ed25519Verifier(
                OctetKeyPair.Builder(Curve.Ed25519, Base64URL(keyResponse.x))
                    .keyUse(KeyUse.SIGNATURE)
                    .build()
            )
        )
        if (!isVerified) {
            throw ProjectException.UnauthorizedException()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only token requests are signed and verified; everything else passes through unchanged
        if (!request.url.toString().contains("api/auth/token")) {
            return chain.proceed(request)
        }

        val newRequest = request.newBuilder()
        // A missing stored token is sent as an empty header value, not left out.
        newRequest.header(UzumIdSignInterceptor.ACCESS_TOKEN, authTokenGateway.getAccessToken() ?: "")
        newRequest.header(UzumIdSignInterceptor.REFRESH_TOKEN, authTokenGateway.getRefreshToken() ?: "")

        // Without an access token the local cart is cleared
        if (authTokenGateway.getAccessToken() == null) {
            // runBlocking holds the OkHttp thread until the cart is cleared, before the request
            // goes out.
            CoroutineBuilders.runBlocking {
                clearLocalCart()
            }
        }

        val response = chain.proceed(newRequest.build())

        // A non-2xx response clears auth data, but processing continues, so the header checks
        // below still decide whether this throws.
        if (!response.isSuccessful) {
            clearAuthData()
        }

        // Saving and verification read only headers, so the body is closed first, also when a
        // missing token header throws. The returned response's body can no longer be read.
        response.close()

        tryToSaveTokensFromResponse(response)

        try {
            this.verifyJWT(response, chain)
            return response
        } catch (e: Exception) {
            Logger.error("Error verification of jwt token -> $e")
            unauthorizeHandler.cancel()
            throw ProjectException.UnauthorizedException()
        }
    }

    companion object {
        private const val ACCESS_TOKEN = "X-Access-Token"
        private const val REFRESH_TOKEN = "X-Refresh-Token"
        private const val VERIFY_UZUM_ID_TOKEN_TRACE = "request_to_verify_uzum_id_token"
    }
}
