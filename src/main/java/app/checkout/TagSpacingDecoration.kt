/*
 * Gives RecyclerView items spacing on their top, right and bottom. Left spacing is added only for
 * views whose tag equals the String "0" or "2".
 */
package app.checkout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TagSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other tags, including null or Integer tags, leave left as the Rect already holds it.
        if (view.getTag() == "0" || view.getTag() == "2") {
            outRect.left = spacing
        }
        outRect.top = spacing
        outRect.right = spacing
        outRect.bottom = spacing
    }
}
