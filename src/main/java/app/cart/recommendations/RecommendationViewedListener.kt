/*
 * Reports that the recommendation at a given position was viewed. It passes on the item, its index
 * and whether that card's blur overlay is showing.
 */
package app.cart.recommendations

import android.view.View
import android.widget.LinearLayout
import ru.mivevik.ui.cart.presentation.custom.BoughtWithBlock
import uz.uzum.app.R

class RecommendationViewedListener(
    val block: BoughtWithBlock,
) : Function2<View, Int, Unit> {
    override fun invoke(view: View, index: Int) {
        // The index must be valid for block.items, because it is read even when no callback is
        // set.
        val product = block.items[index]
        val onRecommendationViewed = block.onRecommendationViewed ?: return
        val blurView = view.findViewById<LinearLayout>(R.id.blur)
        // The flag is true only for VISIBLE; INVISIBLE and GONE both give false.
        onRecommendationViewed(product, index, blurView.visibility == View.VISIBLE)
    }
}
