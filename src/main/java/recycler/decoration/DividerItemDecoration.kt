/*
 * Draws a horizontal line along the bottom edge of each attached child in onDraw, so the lines are
 * painted before the items. Each line runs from leftInset pixels inside the child's left edge to
 * its right edge, using a shared 3px anti-aliased paint in the given color. Every other inset and
 * padding is fixed at zero.
 */
package recycler.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.withTranslation
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
  color: Int,
  private val leftInset: Float
) : RecyclerView.ItemDecoration() {

  /**
   * With these constants, getItemOffsets sets an all-zero rect and the y translation in onDraw
   * moves nothing. Because drawFirst and drawLast are true, neither skip check ever fires, so
   * every attached child gets a line.
   */
  private val rightInset = 0f
  private val horizontalPadding = 0
  private val verticalPadding = 0
  private val drawFirst = true
  private val drawLast = true

  private val paint = Paint().apply {
    this.color = color
    flags = Paint.ANTI_ALIAS_FLAG
    strokeWidth = 3f
  }

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    parent.children.forEach { view ->
      val count = state.itemCount
      val cur = parent.getChildAdapterPosition(view)

      if (cur == count - 1 && !drawLast) return@forEach
      if (parent.getChildAdapterPosition(view) == 0 && !drawFirst) return@forEach

      canvas.withTranslation(y = verticalPadding.toFloat()) {
        drawLine(
          view.left + leftInset,
          view.bottom.toFloat(),
          view.right - rightInset,
          view.bottom.toFloat(),
          paint
        )
      }
    }
  }
}
