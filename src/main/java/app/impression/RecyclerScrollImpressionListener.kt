/*
 * On every scroll callback, runs dispatchImpressions again on the held RecyclerView with the
 * stored threshold, so each visible item may be reported again after each scroll.
 */
package app.impression

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import media.listener.LogUtils

class RecyclerScrollImpressionListener(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val impressionEvent: (View, Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            this.recyclerView.dispatchImpressions(position, impressionEvent)
        } catch (e: Exception) {
            LogUtils.logError("Failed to add impression event", e, Logger)
        }
    }
}
