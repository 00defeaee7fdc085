/*
 * Reads and writes tokens, account id and signed-in state across three preference files.
 * saveTokens touches only the token file, while clearSession resets all three.
 */
package app.auth.data

import android.content.SharedPreferences

import androidx.core.content.edit

import auth.session.SessionStorage

/**
   Bridge from TokenStore to SessionStorage
*/
class TokenStore(
    private val tokenPreferences: SharedPreferences,
    private val profilePreferences: SharedPreferences,
    private val sessionPreferences: SharedPreferences,
) : SessionStorage {
    override fun getAccessToken(): String? {
        return tokenPreferences.getString("access_token", null)
    }

    override fun getUserName(): String {
        // Prefixes the stored access token, so a token abc gives "Bearer abc".
        return "Bearer ${getAccessToken()}"
    }

    override fun saveTokens(accessToken: String, refreshToken: String) {
        // remove the tokens stored before; the preferences hold the app's other settings too
        tokenPreferences.edit().remove("access_token").remove("refresh_token").commit()

        // The new pair is written in a second synchronous commit, after the removal has been
        // committed.
        tokenPreferences.edit(commit = true) {
            putString("access_token", accessToken)
            putString("refresh_token", refreshToken)
        }
    }

    /**
     * The signed-in account's id, kept as text under account_id; 0 when there is none.
     */
    override fun getUserId(): Long {
        // A stored value that isn't a whole number, like "12a", also gives 0 through toLongOrNull,
        // while "12" gives 12.
        return profilePreferences.getString("account_id", null)?.toLongOrNull() ?: 0L
    }

    override fun getRefreshToken(): String? {
        return tokenPreferences.getString("refresh_token", null)
    }

    override fun clearSession() {
        tokenPreferences.edit().remove("access_token").remove("refresh_token").commit()

        sessionPreferences.edit(commit = true) {
            // Removes every session key except signed_in and then writes signed_in as false, so
            // that flag is the only session key left.
            sessionPreferences
                .all
                .keys.filter { it != "signed_in" }
                .forEach { key -> remove(key) }

            putBoolean("signed_in", false)
        }

        profilePreferences.edit(commit = true) {
            // These presence flags are set to false rather than removed, while the account details
            // below are deleted.
            putBoolean("lastname_present", false)
            putBoolean("order_notifications_present", false)
            putBoolean("chat_notifications_present", false)
            putBoolean("notifications_present", false)

            remove("account_id")
            remove("email")
            remove("phone")
            remove("user_phone")
            remove("name")
        }
    }
}
