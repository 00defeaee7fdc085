/*
 * Judges a JWT expired by comparing its exp claim with the current time minus a server offset.
 */
package app.auth.state

import app.auth3.AccessChecker
import app.auth3.NoArgAction
import app.callbacks.IdTitleHolder
import com.nimbusds.jwt.SignedJWT
import logging.Logger
import java.util.Calendar

class TokenExpiryChecker(
    private val serverTimeOffset: IdTitleHolder,
    private val onExpired: NoArgAction,
) : AccessChecker {

    // True when the token is empty, expired (after the server time offset) or cannot be parsed.
    override fun hasAccess(currentTime: Long?, token: String): Boolean {
        if (token.isEmpty()) return true
        return try {
            // A parse failure or missing exp claim lands in the catch, which fires onExpired.
            val expiredTime = SignedJWT.parse(token).jwtClaimsSet.expirationTime.time
            val now: Long = currentTime ?: Calendar.getInstance().time.time
            // A null id from the holder means no offset.
            val offset = serverTimeOffset.getId() ?: 0L
            // Example: exp 1000, now 1500, offset 600 gives 900, so false; offset 400 gives 1100,
            // so true.
            now - offset >= expiredTime
        } catch (e: Exception) {
            Logger.error("Error while trying to parse token, $e")
            onExpired()
            true
        }
    }
}
