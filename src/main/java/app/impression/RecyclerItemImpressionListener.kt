/*
 * One-shot global-layout listener for a RecyclerView item. On each layout pass it checks the
 * item's visibility, and at 30 percent or more it unregisters itself and reports the item's
 * current layout position.
 */
package app.impression

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.util2.getVisiblePercentage

class RecyclerItemImpressionListener(
    private val view: View,
    private val recyclerView: RecyclerView,
    private val impressionEvent: (View, Int) -> Unit,

) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.getVisiblePercentage() < 30) return

        // Removed before reporting, so later layout passes cannot raise the event again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layoutPosition = recyclerView.layoutManager?.getPosition(view)
        if (layoutPosition != null && layoutPosition != RecyclerView.NO_POSITION) {
            impressionEvent(view, layoutPosition)
        }
    }
}
