package app.contract

/**
 * Functional interface that supplies credentials as a pair of two strings.
 */
fun interface CredentialsSource {
    fun getCredentials(): Pair<String, String>
}
