/*
 * Action with no arguments or result, invoked with plain call syntax.
 */
package app.auth3

fun interface NoArgAction {
    operator fun invoke()
}
