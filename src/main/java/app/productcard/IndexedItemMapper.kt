/*
 * Looks up the item at an index and passes both to the renderer; an out-of-range index throws.
 */
package app.productcard

import product.card2.ProductCardState

class IndexedItemMapper(
    private val items: List<ProductCardState>,
    private val itemRenderer: (Int, ProductCardState) -> Any,
) : (Int) -> Any? {
    override fun invoke(index: Int) = items[index].let { item -> itemRenderer.invoke(index, item) }
}
