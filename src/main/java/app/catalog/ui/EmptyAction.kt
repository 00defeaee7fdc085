/*
 * A no-op action object: invoking it does nothing and returns Unit.
 */
package app.catalog.ui

internal data object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
