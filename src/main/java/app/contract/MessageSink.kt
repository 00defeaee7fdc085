package app.contract

/**
 * Functional interface that takes a message string to show, so a lambda can implement it.
 */
fun interface MessageSink {
    fun showMessage(message: String)
}
