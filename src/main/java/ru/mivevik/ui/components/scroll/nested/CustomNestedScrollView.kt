/*
 * Lets this scroll view take nested scroll deltas from a child RecyclerView before the list uses
 * them. For horizontal lists the vertical delta always moves the parent. For vertical lists the
 * parent scrolls in three cases: the gesture goes down and both views are at their bottom, the
 * gesture goes up while the parent is scrolled down, or the list is shorter than the parent.
 * Otherwise the default nested handling runs.
 */
package ru.mivevik.ui.components.scroll.nested

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {

    // Takes the vertical scroll itself for horizontal lists, or when the nested list can't use it
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only a purely rightward delta is taken here, and the method still goes on to the
        // vertical checks below.
        if (dy == 0 && dx > 0) {
            scrollBy(dx, 0)
            consumed[0] = dx
        }

        // The target must be a RecyclerView, or this cast throws ClassCastException.
        val layoutManager = (target as RecyclerView).layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            scrollBy(0, dy)
            consumed[1] = dy
        } else if (dy > 0 && !target.canScrollVertically(1) && !this.canScrollVertically(1) ||
            dy < 0 && scrollY > 0 || target.measuredHeight < this.measuredHeight) {
            scrollBy(0, dy)
            consumed[1] = dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
