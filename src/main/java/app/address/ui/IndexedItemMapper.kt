/*
 * Turns a per-suggestion function into one that takes a list position, so code that only knows
 * indices can still get the transformed value.
 */
package app.address.ui

import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion

class IndexedItemMapper(
    val items: List<AddressSuggestion>,
    val transform: (item: AddressSuggestion) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws before transform runs.
        return transform(items[index])
    }
}
