/*
 * Adds a fixed gap after each filter tag; the other sides get no offset.
 */
package filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uz.uzum.app.R

class FilterTagItemDecoration(val view: FilterMultipleChoiceView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 0
        // The dimension is read from the filter view's resources on every call and cut to an int.
        // It always goes on the right side, whatever the layout direction.
        outRect.right = this.view.resources.getDimension(R.dimen.filter_options_item_margin_end)
            .toInt()
        outRect.top = 0
        outRect.bottom = 0
    }
}
