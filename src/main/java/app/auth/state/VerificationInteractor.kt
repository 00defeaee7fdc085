/*
 * Passes the requester's verification call through, returning its response unchanged and letting
 * any exception propagate.
 */
package app.auth.state

import app.auth3.VerificationFetcher
import auth.session.VerificationRequester
import ru.mivevik.auth.data.model.VerificationResponse

class VerificationInteractor(
    private val repository: VerificationRequester
) : VerificationFetcher {
    override suspend fun getVerification(): VerificationResponse {
        return repository.requestVerification()
    }
}
