package ru.mivevik.feature.product.reviews.impl.presentation.compose

// Items have no content type: the item is looked up, but null is returned.
class ItemKeyLookup<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the bounds of items.
        items[index]
        return null
    }

}
