package app.contract

/**
 * Functional interface with a single refresh callback that takes no arguments.
 */
fun interface RefreshListener {
    fun refresh()
}
