/*
 * Stores session data in two SharedPreferences: the token comes from tokenPrefs, while credentials
 * and the setExpiry value go to appPrefs.
 */
package app.user

import android.content.SharedPreferences
import app.logging3.EventTracker
import userdata.AuthStorage

class UserSessionStore(
    private val appPrefs: SharedPreferences,
    private val tokenPrefs: SharedPreferences,
    private val accountTracker: EventTracker
) : AuthStorage {
    override val token: String?
        get() = tokenPrefs.getString("access_token", null)

    override fun saveCredentials(
        name: String?,
        lastName: String?,
        phone: String?,
        email: String?
    ) {
        // A null or empty last name stores false and puts null for lastname. A null string in
        // SharedPreferences.Editor removes the key, as it does for a null email, phone or name.
        val hasLastName = !lastName.isNullOrEmpty()
        appPrefs
            .edit()
            .putString("email", email)
            .putString("user_phone", phone)
            .putString("name", name)
            .putBoolean("lastname_present", hasLastName)
            .putString("lastname", lastName.takeIf { hasLastName })
            .apply()
    }

    // Stores the account id as a string and passes it on to the tracker.
    override fun setExpiry(expiry: Long) {
        val accountId = expiry.toString()
        appPrefs.edit().putString("account_id", accountId).apply()
        accountTracker.track(accountId)
    }
}
