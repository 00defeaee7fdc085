/*
 * Forwards a recommended item and its position to the fragment's empty-collection click handler,
 * with the source tagged as RECS.
 */
package productlist

import app.model2.LookedData

class RecommendationImpressionHandler(
    private val receiver: ProductListFragment
) : (LookedData, Int) -> Unit {

    override fun invoke(product: LookedData, position: Int) {
        receiver.onEmptyCollectionProductClick(
            product,
            position,
            ProductImpressionTracker.ImpressionSource.RECS
        )
    }
}
