package auth.session

interface SessionStorage {
    /**
     * Token getters return non-null Strings; only the user name may be null.
     */
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun saveTokens(accessToken: String, refreshToken: String)
    fun clearSession()
    fun getUserName(): String?
}
