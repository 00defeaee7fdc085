/*
 * Declares one suspending call that requests verification and returns its response.
 */
package auth.session

import ru.mivevik.auth.data.model.VerificationResponse

interface VerificationRequester {
    suspend fun requestVerification(): VerificationResponse
}
