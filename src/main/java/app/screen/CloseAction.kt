/*
 * A function object that only forwards each call to the callback it wraps.
 */
package app.screen

class CloseAction(
    private val callback: () -> Unit
) : () -> Unit {
    override operator fun invoke() = callback()
}
