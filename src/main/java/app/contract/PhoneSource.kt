package app.contract

/**
 * Functional interface that returns a phone string, so a lambda can provide it.
 */
fun interface PhoneSource {
    fun getPhone(): String
}
