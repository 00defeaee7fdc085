package app.contract

/**
 * Functional interface that returns an email string, so a lambda can implement it.
 */
fun interface EmailSource {
    fun getEmail(): String
}
