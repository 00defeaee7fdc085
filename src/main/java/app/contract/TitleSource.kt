package app.contract

/**
 * Supplies a title string; it is not a fun interface, so Kotlin callers must implement it with an
 * object.
 */
interface TitleSource {
    fun getTitle(): String
}
