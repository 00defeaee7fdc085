/*
 * Singleton action that does nothing, for places that require a callback.
 */
package app.checkout3

object NoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}
