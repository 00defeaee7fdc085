/*
 * Maps every index to null, reading the item at that index first.
 */
package app.search.suggest

import search.suggest.ProductSuggest

class ListItemAccessor(
    private val items: List<ProductSuggest>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // Items have no content type
        return null
    }
}
