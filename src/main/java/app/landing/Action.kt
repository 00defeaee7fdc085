/*
 * A parameterless command that callers run with call syntax, as action().
 */
package app.landing

interface Action {
    operator fun invoke()
}
