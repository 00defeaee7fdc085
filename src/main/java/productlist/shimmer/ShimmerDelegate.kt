package productlist.shimmer

import adapter.ViewDelegate
import android.content.Context
import android.view.View
import app.shimmer.ShimmerPlaceholder
import uz.uzum.app.R

/**
 * The loading placeholder of a product card.
 */
class ShimmerDelegate : ViewDelegate() {

    override fun createView(context: Context): View = View.inflate(context, R.layout.item_vertical_shimmer, null)

    /**
     * The cast checks the item type, and no data is bound.
     */
    override fun bindView(view: View, item: Any) {
        item as ShimmerPlaceholder
    }
}
