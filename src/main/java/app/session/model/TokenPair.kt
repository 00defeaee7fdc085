/*
 * Serializable contract exposing an access token and a refresh token as strings.
 */
package app.session.model

import java.io.Serializable

interface TokenPair : Serializable {

    val accessToken: String

    val refreshToken: String
}
