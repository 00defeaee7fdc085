/*
 * Function object that forwards every call to the wrapped onClick callback.
 */
package app.cart.ui

private class ActionInvokeLambda(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
