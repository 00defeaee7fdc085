/*
 * Turns a no-argument call into a ClearSearch action sent to onAction.
 */
package app.cities

import citysearch.CitiesAction

/**
 * Sends [CitiesAction.ClearSearch] to [onAction].
 */
class BackActionCallback(
    private val onAction: (CitiesAction) -> Unit,
) : () -> Unit {

    override fun invoke() { onAction(CitiesAction.ClearSearch) }
}
