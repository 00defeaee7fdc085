/*
 * Wraps a no-argument callback and calls it, unchanged, each time it runs.
 */
package app.auth.dialog

internal class ForwardCallback(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
