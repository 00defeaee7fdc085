/*
 * Binds one suggestion to a selection callback, giving a no-argument action that reports that
 * suggestion when it runs.
 */
package app.address.ui

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion

class ItemClickAction(
    val onSelect: (item: AddressSuggestion) -> Unit,
    val item: AddressSuggestion,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
