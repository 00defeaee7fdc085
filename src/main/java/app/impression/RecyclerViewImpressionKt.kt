/*
 * Extension helpers that report impressions for the RecyclerView items currently on screen.
 * dispatchImpressions walks the visible range once. observeImpressions runs it a single time at a
 * 30 percent threshold, and observeImpressionsOnScroll registers a scroll listener that repeats it
 * after each scroll. Only linear and grid layout managers are measured; any other kind returns
 * without reporting.
 */
@file:JvmName("RecyclerViewImpressionKt")

package app.impression

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.getVisiblePercentage

fun RecyclerView.observeImpressionsOnScroll(impressionEvent: (View, Int) -> Unit) {
    addOnScrollListener(RecyclerScrollImpressionListener(this, 30, impressionEvent))
}

fun RecyclerView.observeImpressions(impressionEvent: (View, Int) -> Unit) {
    dispatchImpressions(30, impressionEvent)
}

fun RecyclerView.dispatchImpressions(impressionVisibilityThresholdPercent: Int, impressionEvent: (View, Int) -> Unit) {
    var firstVisibleItemIndex: Int
    var lastVisibleItemIndex: Int

    // Without a layout manager there is nothing to measure, so no events are sent.
    val layoutManager: RecyclerView.LayoutManager = this.layoutManager ?: return
    when (layoutManager) {
        is LinearLayoutManager -> {
            firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
        }
        is GridLayoutManager -> {
            firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
        }
        else -> {
            return
        }
    }

    // NO_POSITION at either end means an empty or not yet laid out list, so the loop is skipped.
    if (
        firstVisibleItemIndex == RecyclerView.NO_POSITION ||
        lastVisibleItemIndex == RecyclerView.NO_POSITION ||
        firstVisibleItemIndex > lastVisibleItemIndex
    ) {
        return
    }

    while (firstVisibleItemIndex <= lastVisibleItemIndex) {
        // Example: with items 4 to 7 visible and a threshold of 30, item 6 at 25 percent visible
        // is skipped and items 4, 5 and 7 are reported with their positions. The visibility check
        // uses the view found by the layout manager, while the callback receives the view holder's
        // itemView for the same adapter position.
        layoutManager.findViewByPosition(firstVisibleItemIndex)?.let { view ->
            findViewHolderForAdapterPosition(firstVisibleItemIndex)?.itemView?.let { clickedView ->
                if (view.getVisiblePercentage() >= impressionVisibilityThresholdPercent) {
                    impressionEvent(clickedView, firstVisibleItemIndex)
                }
            }
        }
        firstVisibleItemIndex++
    }
}
