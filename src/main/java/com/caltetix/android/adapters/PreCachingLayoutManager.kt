/*
 * Grid layout that lays out extra space beyond the viewport, so nearby off-screen items are bound
 * before they scroll into view, and that runs smooth scrolls at a set pace.
 */
package com.caltetix.android.adapters

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager(context: Context?, spanCount: Int, orientation: Int) : GridLayoutManager(context, spanCount, orientation, false) {

    private val DEFAULT_EXTRA_LAYOUT_SPACE = 600
    /**
     * Stays at -1, so getExtraLayoutSpace always falls back to the 600 px default.
     */
    private val extraLayoutSpace = -1
    private val scrollSpeed = 100f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 400 dpi this is 0.25 ms per pixel, so 1000 px take about 250 ms.
                return scrollSpeed / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    protected override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace <= 0) DEFAULT_EXTRA_LAYOUT_SPACE else extraLayoutSpace
    }

}
