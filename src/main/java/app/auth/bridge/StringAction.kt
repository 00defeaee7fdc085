/*
 * Contract for a callback that accepts one non-null string.
 */
package app.auth.bridge

interface StringAction {
    fun accept(value: String)
}
