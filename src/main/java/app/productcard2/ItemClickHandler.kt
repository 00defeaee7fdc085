/*
 * Reports a recommendation impression for the photo adapter's item at the clicked position. With
 * no adapter set, nothing is reported.
 */
package app.productcard2

import android.view.View

class ItemClickHandler(private val fragment: ProductCardFragment) : ((View, Int) -> Unit) {
    override fun invoke(view: View, position: Int) {
        fragment.photoAdapter?.let { similarAdapter ->
            fragment.trackRecommendationImpression(similarAdapter.items.get(position), view, position)
        }
    }
}
