/*
 * Requests an OTP for a phone through the auth API, then hands the phone and its next allowed
 * request time to the event handler.
 */
package auth.otp

import app.data.store.EventHandler
import app.data.store.StringSaver
import app.model2.PhoneExpiryData
import auth.session.AuthApi
import performance.PerformanceTracer
import ru.mivevik.auth.data.model.uzumId.UzumIdOtpResponse

/** Use case to request OTP code sending and store changes into local storage. */
internal class SendOtpCodeImpl(
    private val api: AuthApi,
    private val otpStore: EventHandler,
) : StringSaver {

    override suspend fun save(name: String?) {
        val trace = PerformanceTracer.start("request_otp_code")
        val response = try {
            api.signUp(name!!) as UzumIdOtpResponse
        } finally {
            // Stopping in finally ends the trace even when the call or the cast throws, and in
            // that case nothing is stored.
            trace.stop()
        }
        otpStore.handle(
            PhoneExpiryData(
                phone = name,
                expirationDate = response.nextOtpRequestTime
            )
        )
    }
}
