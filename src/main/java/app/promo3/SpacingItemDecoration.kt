/*
 * Adds horizontal gaps to RecyclerView items: each item gets spacing on its left, and the first
 * item's left edge and the last item's right edge get twice that.
 */
package app.promo3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With spacing 8 and three items, item 0 gets left 16, item 1 gets left 8, and item 2 gets
        // left 8 and right 16. Without a layout manager the last-item test is false.
        val position = parent.getChildAdapterPosition(view)
        when {
            // A single-item list matches this branch only, so it also takes the doubled right gap here.
            position == 0 -> {
                outRect.left = spacing * 2
                if (parent.layoutManager?.let { position == it.itemCount - 1 } == true) {
                    outRect.right = spacing * 2
                }
            }
            parent.layoutManager?.let { position == it.itemCount - 1 } == true -> {
                outRect.left = spacing
                outRect.right = spacing * 2
            }
            else -> {
                outRect.left = spacing
            }
        }
    }
}
