/*
 * A no-op callback object: invoking it does nothing and returns Unit.
 */
package app.catalog.ui

internal data object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
