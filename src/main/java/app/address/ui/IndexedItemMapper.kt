package app.address.ui

import address.search.AddressSuggestion

/**
 * Maps a list position to transform(items[index]); an index outside items throws.
 */
class IndexedItemMapper(
    val items: List<AddressSuggestion>,
    val transform: (item: AddressSuggestion) -> Any,
) : (index: Int) -> Any {
    override fun invoke(index: Int): Any {
        return transform(items[index])
    }
}
