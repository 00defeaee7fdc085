/*
 * Declares storage for access and refresh tokens plus the user's name and id.
 */
package auth.session

interface SessionStorage {
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun saveTokens(accessToken: String, refreshToken: String)
    fun clearSession()
    fun getUserName(): String
    fun getUserId(): Long
}
