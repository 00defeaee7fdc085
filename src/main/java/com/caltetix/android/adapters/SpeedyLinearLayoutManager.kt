/*
 * Horizontal list layout whose smooth scrolls use SpeedScroller, so jumps finish almost at once;
 * the scroller takes the RecyclerView's context, not the null one given here.
 */
package com.caltetix.android.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager() : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = SpeedScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
