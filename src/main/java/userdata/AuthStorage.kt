/*
 * Declares a nullable token, saving four nullable contact fields, and setting an expiry in
 * milliseconds.
 */
package userdata

interface AuthStorage {

    val token: String?

    fun saveCredentials(
        firstName: String?,
        lastName: String?,
        phone: String?,
        email: String?
    )

    fun setExpiry(timestampMs: Long)
}
