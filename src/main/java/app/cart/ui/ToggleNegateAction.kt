/*
 * Click handler reporting the opposite of the captured checked state, e.g. false becomes true.
 */
package app.cart.ui

private class ToggleNegateAction(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
