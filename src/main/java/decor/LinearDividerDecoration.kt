/*
 * Spaces the items of a LinearLayoutManager list along its scroll direction and draws a divider
 * drawable at the trailing side of each visible child. getItemOffsets gives the first item only a
 * trailing half gap and the last item only a leading half, so the list's ends stay flush. onDraw
 * reads each child's decorated bounds, which include those offsets, and places the drawable
 * against their bottom or right edge.
 */
package decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class LinearDividerDecoration(size: Int) : RecyclerView.ItemDecoration() {

    /**
     * One drawable and one Rect serve every child on every draw. Each decorated-bounds lookup
     * overwrites bounds.
     */
    val divider = ColorDrawable(Color.TRANSPARENT)
    /**
     * Size 10 puts 5 on each side of a boundary, so neighbours end up 10 apart. Size 9 gives only
     * 4 + 4 = 8.
     */
    val halfSize = size / 2
    val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager is LinearLayoutManager) {
            val orientation: Int = (parent.layoutManager as LinearLayoutManager).orientation

            val isHorizontal = orientation == LinearLayoutManager.HORIZONTAL
            val isVertical = orientation == LinearLayoutManager.VERTICAL

            val position: Int = parent.getChildAdapterPosition(view)
            // Falls back to 0 when no adapter is attached.
            val itemCount: Int = (parent.adapter?.itemCount ?: 0)
            val isFirst: Boolean = position == 0
            val isLast: Boolean = position == (itemCount - 1)

            // The first matching branch wins. In a one-item list that item counts as first and
            // still gets a trailing half.
            when {
                isVertical && isFirst -> outRect.set(0, 0, 0, halfSize)
                isVertical && isLast -> outRect.set(0, halfSize, 0, 0)
                isVertical -> outRect.set(0, halfSize, 0, halfSize)
                isHorizontal && isFirst -> outRect.set(0, 0, halfSize, 0)
                isHorizontal && isLast -> outRect.set(halfSize, 0, 0, 0)
                isHorizontal -> outRect.set(halfSize, 0, halfSize, 0)
            }

        } else {
            // Grids pass the check above because GridLayoutManager extends LinearLayoutManager.
            throw IllegalStateException("This divider works only with LinearLayoutManager")
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.layoutManager != null && parent.layoutManager is LinearLayoutManager) {
            val orientation: Int = (parent.layoutManager as LinearLayoutManager).orientation

            val left: Int
            val right: Int

            val divider: Drawable = divider
            val bounds: Rect = bounds

            if (orientation == LinearLayoutManager.VERTICAL) {

                var top: Int
                val bottom: Int

                // save and restore keep the optional clip from affecting later drawing on this
                // canvas.
                canvas.save()

                // With clipToPadding, dividers are clipped to the padded area and run between the
                // left and right padding. Otherwise they span the full width with no clip.
                if (parent.clipToPadding) {
                    top = parent.paddingTop
                    bottom = parent.height - parent.paddingBottom

                    right = parent.width - parent.paddingRight
                    left = parent.paddingLeft

                    canvas.clipRect(left, top, right, bottom)
                } else {
                    right = parent.width
                    left = 0
                }

                val childCount: Int = parent.childCount

                for (i in 0 until childCount) {
                    val child: View = parent.getChildAt(i)
                    // Adding the translation lets the divider follow children that are animating.
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    val bottom2: Int = bounds.bottom + (child.translationY.roundToInt())
                    val top2: Int = bottom2 - divider.intrinsicHeight

                    divider.setBounds(left, top2, right, bottom2)
                    divider.draw(canvas)
                }

                canvas.restore()

            } else {
                canvas.save()
                val top: Int
                val bottom: Int

                // Mirrors the vertical branch with the axes swapped: the clip limits dividers to
                // the padded height, and without it they span the full height.
                if (parent.clipToPadding) {
                    top = parent.paddingTop
                    bottom = parent.height - parent.paddingBottom
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    canvas.clipRect(left, top, right, bottom)
                } else {
                    bottom = parent.height
                    top = 0
                }

                val childCount: Int = parent.childCount
                for (i in 0 until childCount) {
                    val child: View = parent.getChildAt(i)
                    parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                    // The divider ends at the child's decorated right edge plus its translation
                    // and extends left by the drawable's intrinsic width.
                    val right2: Int = bounds.right + (child.translationX.roundToInt())
                    val left2: Int = right2 - divider.intrinsicWidth

                    divider.setBounds(left2, top, right2, bottom)
                    divider.draw(canvas)
                }

                canvas.restore()
            }
        }
    }
}
