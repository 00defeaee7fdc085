/*
 * Declares a single call that stores an id paired with its secret.
 */
package auth.session

interface CredentialsStore {
    fun saveCredentials(id: String, secret: String)
}
