package app.auth3

import ru.mivevik.auth.data.model.VerificationResponse

internal interface VerificationFetcher {
    suspend fun getVerification(): VerificationResponse
}
