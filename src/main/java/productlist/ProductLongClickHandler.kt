/*
 * Passes a long press at a position to onItemClick, as a click does.
 */
package productlist

import android.view.View

class ProductLongClickHandler(private val fragment: ProductListFragment) : (View, Int) -> Unit {

    override fun invoke(v: View, position: Int) {
        fragment.onItemClick(position)
    }
}
