/*
 * Vertical list layout whose smooth scrolls run at a fixed pace and stop with the target item near
 * the top rather than just inside the viewport.
 */
package com.caltetix.android.adapters

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(val context: Context?) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: at 480 dpi this is 0.625 ms, so a 1000 px scroll takes
                // about 625 ms.
                return 300f / displayMetrics.densityDpi
            }

            // The caller's snapPreference is ignored, since -1 forces start alignment, and a null
            // context throws here.
            override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
                // Snaps to the top, leaving a 50dp (+10px) gap above the target item
                return super.calculateDyToMakeVisible(view, -1) + (50f * context!!.resources.displayMetrics.density + 10f).toInt()
            }

        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
