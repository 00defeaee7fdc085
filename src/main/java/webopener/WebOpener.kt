package webopener

/** Opens a web page in the app's own web screen, on top of the current one or in its place. */
interface WebOpener {
    fun open(url: String, replace: Boolean)
}
