package popups

/** Controls a shown popup; its close button closes the popup through it. */
fun interface Controller {
    fun close()
}
