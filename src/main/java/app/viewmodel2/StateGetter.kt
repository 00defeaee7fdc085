/*
 * Function object that always returns the ComponentRegistry it was built with.
 */
package app.viewmodel2

import app.viewmodel3.ComponentRegistry

internal class StateGetter(
    val state: ComponentRegistry
) : () -> ComponentRegistry {
    override fun invoke(): ComponentRegistry = state
}
