/*
 * Passes verification requests straight to the service and returns its response unchanged.
 */
package app.auth.data

import ru.mivevik.auth.data.model.VerificationResponse

import auth.api.VerificationService
import auth.session.VerificationRequester

/**
    Bridge from the verification service to VerificationRequester
 */
class VerificationApi(private val service: VerificationService) : VerificationRequester {
    override suspend fun requestVerification(): VerificationResponse {
        return service.checkVerification()
    }
}
