/*
 * Forwards a tap on a viewed product in the empty collection view to the fragment, tagging it with
 * the viewed-products impression source.
 */
package productlist

import app.model2.LookedData

internal class ViewedProductClickHandler(
    private val fragment: ProductListFragment,
) : (LookedData, Int) -> Unit {
    override fun invoke(
        lookedProduct: LookedData,
        position: Int,
    ) {
        fragment.onEmptyCollectionProductClick(
            product = lookedProduct,
            position = position,
            emptyCollectionType = ProductImpressionTracker.ImpressionSource.VIEWED_PRODUCTS,
        )
    }
}
