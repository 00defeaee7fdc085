/*
 * Offsets items of a horizontal RecyclerView by their tag. A view tagged "0" gets the full
 * spacing, less a compensation from CoreUtils.dpToPx(context, 2), on its left and half spacing on
 * its right; any other view gets the mirror image.
 */
package app.checkout

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.CoreUtils

class HorizontalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context: Context = parent.getContext()
        val compensation = CoreUtils.dpToPx(context, 2)
        // Integer division applies: with spacing 21 and a compensation of 4, a "0" view gets left
        // 17 and right 10, and others get right 17 and left 10.
        val halfSpacing = spacing / 2
        // The tag is compared with equals, so only a String tag "0" matches. A null tag or an
        // Integer 0 goes to the else branch.
        if (view.getTag() == "0") {
            outRect.left = spacing - compensation
            outRect.right = halfSpacing
        } else {
            outRect.right = spacing - compensation
            outRect.left = halfSpacing
        }
    }
}
