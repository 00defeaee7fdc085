/*
 * Holds a terminal key and an RSA public key parsed from a string, and builds state requests
 * stamped with that terminal key. The logging flags sit on the companion object, so they apply to
 * every client at once.
 */
package acquiring

import app.payment.request.GetStateRequest
import logging.TextRenderer
import security.KeyDecoder
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException

class AcquiringClient @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class) constructor(
    private val terminalKey: String,
    publicKey: String
) {

    /**
     * The string is decoded to bytes, read as an X.509 key spec and turned into an RSA key. Any
     * exception on that path, including bad encoding or a non-RSA key, is rethrown as
     * AcquiringSdkException.
     */
    private val publicKey: PublicKey = try {
        KeyDecoder.decode(publicKey).let { key ->
            X509EncodedKeySpec(key).let { x509 ->
                KeyFactory.getInstance("RSA").generatePublic(x509)
            }
        }
    } catch (e: Exception) {
        throw AcquiringSdkException(e)
    }

    /**
     * The block runs first and the terminal key is set afterwards, so every request carries this
     * client's terminal key.
     */
    internal fun configureRequest(block: GetStateRequest.() -> Unit) = GetStateRequest()
        .also {
            it.apply(block)
            it.terminalKey = terminalKey
        }

    companion object {
        var verboseEnabled: Boolean = false

        var debugEnabled: Boolean = false

        val sdkHelper = TextRenderer()

        fun log(message: String) {
            // Messages go to standard output with a fixed prefix, and only while debugEnabled is
            // true.
            if (debugEnabled) {
                println(String.format("%s: %s", "Tinkoff Acquiring SDK", message))
            }
        }
    }
}
