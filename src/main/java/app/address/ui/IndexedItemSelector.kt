/*
 * Looks up the suggestion at a position and passes it through ReturnNullFunction, so its result is
 * null for every valid index.
 */
package app.address.ui

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion

class IndexedItemSelector(
    val items: List<AddressSuggestion>,
    val transform: ReturnNullFunction,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The list is still indexed first, so an out-of-range index throws instead of returning
        // null.
        return transform(items[index])
    }
}
