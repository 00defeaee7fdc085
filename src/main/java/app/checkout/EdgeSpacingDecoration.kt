/*
 * Sets RecyclerView item offsets so that every item gets the same spacing on its top, right and
 * bottom.
 */
package app.checkout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the item at adapter position 0 has its left offset forced to 0. Other items keep
        // whatever left value the Rect already carries.
        if (position == 0) {
            outRect.left = 0
        }
        outRect.top = spacing
        outRect.right = spacing
        outRect.bottom = spacing
    }
}
