/*
 * Given a view and a position, reports a recommendation impression for the offer adapter's item at
 * that position. Nothing happens while the adapter is null.
 */
package app.productcard2

import android.view.View

internal class ProductCardItemClickHandler(
    private val fragment: ProductCardFragment
) : (View, Int) -> Unit {
    override operator fun invoke(view: View, position: Int) {
        fragment.offerAdapter?.let {
            val item = it.items[position]
            fragment.trackRecommendationImpression(item, view, position)
        }
    }
}
