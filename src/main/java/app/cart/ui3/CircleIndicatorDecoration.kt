/*
 * Draws a row of dot indicators under a RecyclerView's items. Each item is given extra bottom
 * space, one inactive dot is drawn per adapter item centred horizontally, and then the active dot
 * is drawn at the first visible item's dot. The active dot is moved towards the next dot by the
 * interpolated share of that item that has scrolled past the left edge. It needs a non-null
 * adapter and a LinearLayoutManager.
 */
package app.cart.ui3

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class CircleIndicatorDecoration : RecyclerView.ItemDecoration() {

    private companion object {
        /**
         * Density is read from the system resources, not from the RecyclerView's context.
         */
        val density = Resources.getSystem().displayMetrics.density
    }

    private val activeColor = Color.parseColor("#4E5155")

    private val inactiveColor = Color.parseColor("#DFE0E2")

    private val dotSize = (16 * density).toInt()

    private val radius = 1.5f * density

    private val spacing = 8f * density

    private val interpolator = AccelerateDecelerateInterpolator()

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * density
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item reserves dotSize pixels at its bottom, giving the dots a strip to be drawn
        // in.
        outRect.bottom = dotSize
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.adapter!!.itemCount
        // For example, with density 2, radius is 3 and spacing is 16, so 3 items give 3*3 + 2*16 =
        // 41 pixels.
        val dotsWidth = childCount * radius + (max(0, childCount - 1)) * spacing
        val left = (parent.width - dotsWidth) / 2f
        // Puts the dot centres in the middle of the reserved bottom strip.
        val top = parent.height - dotSize / 2f
        val step = spacing + radius

        with(paint) {
            color = inactiveColor
            var x = left
            for (i in 0 until childCount) {
                canvas.drawCircle(x, top, radius, this)
                x += step
            }
        }

        val layoutManager = parent.layoutManager as LinearLayoutManager

        val pos = layoutManager.findFirstVisibleItemPosition()
        // With no visible item, only the inactive dots are drawn.
        if (pos == RecyclerView.NO_POSITION) return
        // This throws if the position has no laid-out view.
        val currentView = layoutManager.findViewByPosition(pos)!!
        // For example, an item 1000 pixels wide with left at -250 gives a fraction of 0.25, which
        // eases to about 0.15.
        val transitionValue = interpolator.getInterpolation(currentView.left * -1f / currentView.width)

        paint.color = activeColor

        // The active dot is shifted by the scroll offset of the first visible item
        when {
            transitionValue == 0f
            -> {
                canvas.drawCircle(step * pos + left, top, radius, paint)
            }
            else
            -> {
                // The active dot moves by at most one full step, towards the next dot.
                val newPosition = transitionValue * step + (step * pos + left)
                canvas.drawCircle(newPosition, top, radius, paint)
            }
        }
    }
}
