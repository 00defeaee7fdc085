package token

/**
 * The access and refresh tokens of the session; null while none was issued.
 */
interface AuthTokenGateway {
    val accessToken: String?
    val refreshToken: String?
    fun saveTokens(accessToken: String, refreshToken: String)
}
