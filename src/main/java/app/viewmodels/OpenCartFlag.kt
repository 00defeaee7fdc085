package app.viewmodels

/**
 * A one-shot request to open the cart when the main screen next routes its start intent.
 */
class OpenCartFlag {
    private var set = false

    fun isSet(): Boolean = set

    fun reset() {
        set = false
    }
}
