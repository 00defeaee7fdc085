/*
 * Adapts a click lambda into a function object that forwards every invoke to onClick.
 */
package app.catalog.ui

internal class ProductPhotoDismissAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() { onClick() }
}
