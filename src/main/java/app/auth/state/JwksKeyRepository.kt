/*
 * Returns the public key for a token's key id from a local key store, refreshing the store from
 * the JWKS endpoint on a miss. A miss clears the store, fetches the key set through the
 * interceptor chain, saves each key, then looks the id up again.
 */
package app.auth.state

import app.auth3.JwtKeyProvider
import app.checkout.config.ApiEndpoints
import app.model2.JwksPropertyKeyData
import dao.SelectionDao
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import com.google.gson.Gson
import ru.mivevik.api.exception.ProjectException
import ru.mivevik.uzumid.JwksEntity
import ru.mivevik.uzumid.JwtPublicKeyEntity

internal class JwksKeyRepository(
    private val keyStore: SelectionDao
) : JwtKeyProvider {

    @Throws(ProjectException.UnauthorizedException::class)
    override fun getJwtPublicKey(chain: Interceptor.Chain, kid: String?): JwtPublicKeyEntity {
        if (findKeyByKid(kid) == null) {
            Logger.withTag("SsoAuth").info("Jwks Update (local version is not up to date)")
            // Clearing first means only the freshly fetched key set remains afterwards.
            keyStore.clear()
            val url = ApiEndpoints.host("https://sso.example/api/auth/jwks").toHttpUrl().newBuilder().build()
            // Builds on the intercepted request's builder, so its headers carry over, while
            // switching it to a GET on the JWKS URL.
            val request = chain.request().newBuilder().get().url(url).build()
            val response = chain.proceed(request)
            val body =
                response.body ?: throw ProjectException.UnauthorizedException(response.request.url.toString())
            val jwks = Gson().fromJson(body.string(), JwksEntity::class.java)
            // A null key list stores nothing, so the lookup below then throws
            // UnauthorizedException.
            jwks.propertyKeys?.forEach { key ->
                keyStore.setSelection(
                    JwksPropertyKeyData(
                        alg = key.alg,
                        crv = key.crv,
                        kty = key.kty,
                        x = key.x,
                        use = key.use,
                        kid = key.kid
                    )
                )
            }
        } else {
            Logger.withTag("SsoAuth").info("Jwks local version is  up to date")
        }
        // A kid still absent after the refresh ends in UnauthorizedException rather than a null
        // result.
        return findKeyByKid(kid) ?: throw ProjectException.UnauthorizedException()
    }

    fun findKeyByKid(kid: String?): JwtPublicKeyEntity? {
        // Takes the first stored entry whose kid equals the argument, or null when none match.
        return keyStore.getSelection()
            .firstOrNull { it.kid == kid }
            ?.run {
                JwtPublicKeyEntity(
                    alg = alg,
                    crv = crv,
                    kty = kty,
                    x = x,
                    use = use,
                    kid = this.kid
                )
            }
    }
}
