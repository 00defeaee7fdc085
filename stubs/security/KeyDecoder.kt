// Stand-in for the card-payment SDK's key decoding (the SDK is not served here): a public key given
// as Base64 text to its bytes.
package security

import android.util.Base64

object KeyDecoder {
    fun decode(key: String): ByteArray = Base64.decode(key, Base64.DEFAULT)
}
