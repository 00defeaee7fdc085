package ui.titled

/**
 * Contract for anything exposing a read-only name string.
 */
interface Named {

    val name: String

}
