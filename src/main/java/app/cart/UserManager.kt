package app.cart

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The session the cart belongs to: the stored access token, null while signed out.
 */
class UserManager(private val preferences: SharedPreferences) {
    data class Auth(val accessToken: String?)

    val auth: Flow<Auth> = flow { emit(Auth(preferences.getString("access_token", null))) }
}
