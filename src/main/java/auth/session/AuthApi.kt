/*
 * Declares suspending sign-in, sign-out, sign-up and session-refresh calls with untyped results.
 */
package auth.session

interface AuthApi {
    suspend fun signIn(login: String): Any?

    suspend fun signOut(): Any?

    suspend fun signUp(url: String): Any?

    suspend fun refreshSession(): Any?
}
