/*
 * Maps each AuthApi call onto one service call, wrapping the token or code in a request object and
 * returning the service's result unchanged.
 */
package app.auth.data

import ru.mivevik.auth.data.model.uzumId.UzumIdOtpRequest
import ru.mivevik.auth.data.model.uzumId.UzumIdVerifyOtpRequest

import auth.api.UzumIdService
import auth.session.AuthApi

/**
    Bridge from the UzumId service to AuthApi
 */
class UzumIdAuthApi(private val service: UzumIdService): AuthApi {
    override suspend fun signUp(token: String) =
        service.sendOtp(UzumIdOtpRequest(token))

    override suspend fun signIn(code: String) =
        service.verifyOtp(UzumIdVerifyOtpRequest(code))

    override suspend fun refreshSession() =
        service.requestToken()

    override suspend fun signOut() {
        // The logout result is dropped, so signOut returns Unit.
        service.logout()
    }
}
