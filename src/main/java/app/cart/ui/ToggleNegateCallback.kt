/*
 * Reports the inverse of the captured checked value, so a captured true sends false whatever
 * argument arrives.
 */
package app.cart.ui

private class ToggleNegateCallback(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean
) : (Boolean) -> Unit {
    override fun invoke(c: Boolean) {
        onCheckedChange(!checked)
    }
}
