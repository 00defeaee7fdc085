/*
 * Declares the Retrofit calls for phone sign-in: sendOtp and verifyOtp post request bodies, while
 * requestToken and logout post nothing.
 */
package auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.mivevik.auth.data.model.uzumId.UzumIdAuthResponse
import ru.mivevik.auth.data.model.uzumId.UzumIdOtpRequest
import ru.mivevik.auth.data.model.uzumId.UzumIdOtpResponse
import ru.mivevik.auth.data.model.uzumId.UzumIdVerifyOtpRequest
import ru.mivevik.utils.response.EnvelopedResponse

public interface UzumIdAuthApi {

    @EnvelopedResponse
    @POST("api/auth/phone")
    public suspend fun sendOtp(@Body otpRequest: UzumIdOtpRequest): UzumIdOtpResponse

    @POST("api/auth/token")
    public suspend fun requestToken(): Response<Unit>

    /**
     * The leading slash makes this path and logout's resolve from the host root, whereas the other
     * two resolve under the base URL's path.
     */
    @EnvelopedResponse
    @POST("/api/auth/verify")
    public suspend fun verifyOtp(@Body verifyOtpRequest: UzumIdVerifyOtpRequest): Response<UzumIdAuthResponse>

    @POST("/api/auth/logout")
    public suspend fun logout(): Response<Unit>
}
