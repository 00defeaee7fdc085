/*
 * Supplies a String each time it is invoked with call syntax.
 */
package app.auth3

fun interface StringProvider {
    operator fun invoke(): String
}
