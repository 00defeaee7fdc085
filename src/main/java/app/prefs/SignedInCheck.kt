/*
 * Answers the boolean callback with the stored signed_in flag, or false when the key is absent.
 */
package app.prefs

import android.content.SharedPreferences
import app.callbacks.BooleanCallback

class SignedInCheck(private val preferences: SharedPreferences) : BooleanCallback {
    override fun invoke(): Boolean = preferences.getBoolean("signed_in", false)
}
