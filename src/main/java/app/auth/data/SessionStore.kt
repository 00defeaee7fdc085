/*
 * Marks the user signed in, then stores both tokens, writing each preference file with a
 * synchronous commit.
 */
package app.auth.data

import android.content.SharedPreferences

import androidx.core.content.edit

import auth.session.CredentialsStore

/**
    Bridge from SessionStore to CredentialsStore
 */
class SessionStore(
    private val tokenPreferences: SharedPreferences,
    private val sessionPreferences: SharedPreferences
) : CredentialsStore {
    /**
     * Takes the refresh token first and the access token second, the reverse of
     * TokenStore.saveTokens.
     */
    override fun saveCredentials(refreshToken: String, accessToken: String) {
        sessionPreferences.edit(commit = true) {
            putBoolean("signed_in", true)
        }

        tokenPreferences.edit(commit = true) {
            putString("refresh_token", refreshToken)
            putString("access_token", accessToken)
        }
    }
}
