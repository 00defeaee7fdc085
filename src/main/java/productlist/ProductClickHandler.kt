/*
 * Passes a click at a position to the fragment's onItemClick.
 */
package productlist

import android.view.View

class ProductClickHandler(private val fragment: ProductListFragment) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        fragment.onItemClick(position)
    }
}
