/*
 * Frame view that inflates the add-to-cart shimmer placeholder layout into itself when it is
 * created.
 */
package app.shimmer3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import uz.uzum.app.R

class AddToCartShimmerView(context: Context) : FrameLayout(context) {

    init {
        View.inflate(context, R.layout.item_vertical_shimmer_add_to_cart, this)
    }

}
