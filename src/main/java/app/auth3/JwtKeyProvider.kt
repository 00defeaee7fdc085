/*
 * Contract for returning a JWT public key entity for a nullable key id inside an OkHttp
 * interceptor chain, declared to throw the unauthorized exception.
 */
package app.auth3

import ru.mivevik.api.exception.ProjectException
import ru.mivevik.uzumid.JwtPublicKeyEntity

internal fun interface JwtKeyProvider {
    @Throws(ProjectException.UnauthorizedException::class)
    fun getJwtPublicKey(
        chain: okhttp3.Interceptor.Chain,
        kid: String?,
    ): JwtPublicKeyEntity
}
