/*
 * A single no-argument action, run with call syntax such as action().
 */
package app.rennora

interface LoadAction {
    operator fun invoke()
}
