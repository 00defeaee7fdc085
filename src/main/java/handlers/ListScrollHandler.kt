package handlers

import android.view.View
import app.impression.dispatchImpressions
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers

/**
 * Runs on every scroll change of the empty cart: the products of both offers now on screen are
 * reported to the impression callbacks the view holds.
 */
class ListScrollHandler(private val view: EmptyViewWithOffers) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        view.binding.viewedProductsOffer.offerRecycler.dispatchImpressions(30) { _, index ->
            view.onViewedProductClick?.invoke(index)
        }
        view.binding.popularProductsOffer.offerRecycler.dispatchImpressions(30) { _, index ->
            view.onPopularProductClick?.invoke(index)
        }
    }
}
