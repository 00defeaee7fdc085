/*
 * Gives every item the same left and right offsets in pixels, with zero top and bottom. The class
 * is open and is extended by UniformSpacingDecoration.
 */
package recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpacingItemDecoration(
  private val left: Int,
  private val right: Int,
) : RecyclerView.ItemDecoration() {
  private val top = 0
  private val bottom = 0

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.left = left
    outRect.right = right
    outRect.top = top
    outRect.bottom = bottom
  }
}
