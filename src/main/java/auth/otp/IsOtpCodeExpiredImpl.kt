package auth.otp

import app.data.store.BooleanReader
import app.data.store.LongReader

/** Use case to check OTP code's expiration state: expired when no lifetime is left. */
internal class IsOtpCodeExpiredImpl(private val lifetimeSource: LongReader) : BooleanReader {

    /**
     * Expired only at exactly zero, so it relies on the reader clamping at zero.
     */
    override suspend fun check(name: String) = lifetimeSource.read(name) == 0L
}
