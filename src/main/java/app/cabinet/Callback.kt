package app.cabinet

/**
 * Callback with a single action.
 */
fun interface Callback {
    /**
     * Single abstract method, so a Kotlin lambda can stand in for it directly.
     */
    fun execute()
}
