/*
 * An Action that, when invoked, calls getSelectedFilters on its repository and discards the
 * result.
 */
package app.action

import app.filter.FiltersSharedRepository

class ActionAdapter(
    val delegate:FiltersSharedRepository
): Action {
    override fun invoke() {
        delegate.getSelectedFilters()
    }
}
