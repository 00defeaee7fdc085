/*
 * A single-method functional interface whose instances can be called like functions through
 * invoke.
 */
package app.action

fun interface Action {
    operator fun invoke()
}
