package app.links

/**
 * Only the first consumeContent call returns content; later calls return null.
 */
class ConsumableEvent<out T>(val content: T) {
    private var hasBeenHandled = false

    /**
     * Returns the content and prevents it from being consumed again
     */
    fun consumeContent(): T? = if (hasBeenHandled) null else content.also {
        hasBeenHandled = true
    }
}
