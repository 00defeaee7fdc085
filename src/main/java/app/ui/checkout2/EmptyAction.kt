/*
 * A shared no-op function object for any parameter typed () -> Unit.
 */
package app.ui.checkout2

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
