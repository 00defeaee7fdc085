/*
 * Suspending source that yields one VerificationResponse per getVerification call.
 */
package app.auth3

import ru.mivevik.auth.data.model.VerificationResponse

interface VerificationFetcher {
    suspend fun getVerification(): VerificationResponse
}
