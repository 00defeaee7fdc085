/*
 * Supplies a token string that may be null.
 */
package notifications2

interface TokenProvider {

    fun getToken(): String?
}
