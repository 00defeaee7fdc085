/*
 * View delegate that creates add-to-cart shimmer views. Binding only casts the view and the item,
 * which throws ClassCastException for any other types.
 */
package app.shimmer3

import android.content.Context
import android.view.View
import adapter.ViewDelegate
import app.shimmer.ShimmerPlaceholderItem

class ShimmerAdapter : ViewDelegate() {

    override fun createView(context: Context): View {
        return AddToCartShimmerView(context)
    }

    override fun bindView(view: View, item: Any) {
        view as AddToCartShimmerView
        item as ShimmerPlaceholderItem
    }

}
