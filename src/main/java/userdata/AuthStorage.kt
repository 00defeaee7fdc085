package userdata

interface AuthStorage {

    fun getToken(): String

    fun saveCredentials(
        userInfo: String,
        userName: String,
        token: String,
        tokenType: String
    )

    /**
     * The parameter name gives milliseconds as the unit, so do not pass seconds.
     */
    fun setExpiry(timestampMs: Long)
}
