/*
 * Declares one Retrofit GET that fetches the account's verification status.
 */
package auth

import retrofit2.http.GET
import ru.mivevik.auth.data.model.VerificationResponse

interface VerificationApi {
    @GET("account/verification/")
    suspend fun checkVerification(): VerificationResponse
}
