/*
 * Wraps one suggest item and its click callback as a no-argument function.
 */
package app.search.suggest

import search.suggest.ProductSuggest

class ItemClickAction(
    private val onClick: (ProductSuggest) -> Unit,
    private val item: ProductSuggest,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
