/*
 * Immutable TokenPair implementation holding an access token and a refresh token.
 */
package app.session.model

class SessionTokens(
    override val accessToken: String,
    override val refreshToken: String
) : TokenPair
