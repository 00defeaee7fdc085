/*
 * Wraps one suggest item and its impression callback, passing through the index it is called with.
 */
package app.search.suggest

import search.suggest.ProductSuggest

class ItemImpressionAction(
    private val onImpression: (ProductSuggest, Int) -> Unit,
    private val item: ProductSuggest,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onImpression(item, index)
    }
}
