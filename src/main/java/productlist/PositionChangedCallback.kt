/*
 * Adapts a view-and-position callback to the fragment's onItemClick and ignores the view.
 */
package productlist

import android.view.View

class PositionChangedCallback(private val fragment: ProductListFragment) :
    Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        fragment.onItemClick(position)
    }
}
