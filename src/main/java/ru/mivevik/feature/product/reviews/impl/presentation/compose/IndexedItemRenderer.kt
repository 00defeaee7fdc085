package ru.mivevik.feature.product.reviews.impl.presentation.compose

// Builds the key of the item at the given index from the index and the item itself.
class IndexedItemRenderer<T>(
    private val items: List<T>,
    private val renderer: (Int, T) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index is outside the range of items.
        return renderer.invoke(index, items[index])
    }

}
