/*
 * Contract for encoding a PublicKey as a nullable string, with a reset.
 */
package app.security

import app.links.PaymentSerializable
import java.security.PublicKey

interface PublicKeyEncoder : PaymentSerializable {
    fun encodePublicKey(publicKey: PublicKey): String?
    fun reset()
}
