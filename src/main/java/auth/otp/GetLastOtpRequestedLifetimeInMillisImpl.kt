package auth.otp

import app.callbacks.IdTitleHolder
import app.data.store.LongReader
import dao.CartItemDao
import java.time.Instant
import kotlin.math.max

/** Use case to get OTP code's lifetime in millis based on the last request time. */
internal class GetLastOtpRequestedLifetimeInMillisImpl(
    private val repository: CartItemDao,
    private val cooldownTimer: IdTitleHolder,
) : LongReader {

    override suspend fun read(name: String): Long {
        // No stored request time means no lifetime left.
        val lastRequestTime = repository.getExpirationDate(name) ?: return 0L

        // Stored time plus the cooldown minus now, clamped at zero; a null id counts as zero.
        // Example: 60000 cooldown, 20000 elapsed gives 40000.
        return max(0L, Instant.parse(lastRequestTime).toEpochMilli() - (Instant.now().toEpochMilli() - (cooldownTimer.getId() ?: 0L)))
    }
}
