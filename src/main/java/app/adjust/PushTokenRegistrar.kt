/*
 * Forwards a push token to the Adjust SDK, together with the context given at construction.
 */
package app.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import tracking.PushTokenService as Clock

class PushTokenRegistrar(private val context: Context) : Clock {

    override fun setPushToken(token: String) {
        Adjust.setPushToken(token, context)
    }
}
