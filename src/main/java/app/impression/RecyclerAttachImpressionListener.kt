/*
 * Watches a RecyclerView's children as they attach and detach, and gives each newly attached item
 * a RecyclerItemImpressionListener on its view tree, so the impression callback can fire once that
 * item is visible enough. Listeners are stored by layout position. A second map from view to that
 * position lets detach find and remove the right listener.
 */
package app.impression

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerAttachImpressionListener(
    val recyclerView: RecyclerView,
    val impressionEvent: (View, Int) -> Unit,
) : RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Keyed by layout position. An index already present here blocks a second listener for the
     * same position.
     */
    val listeners = LinkedHashMap<Int, ViewTreeObserver.OnGlobalLayoutListener>()

    /**
     * Maps each attached view to the key its listener was stored under.
     */
    private val viewKeys = HashMap<View, Int>()

    override fun onChildViewDetachedFromWindow(view: View) {
        // Removing the viewKeys entry first means a repeated detach for the same view finds
        // nothing and does no work.
        viewKeys.remove(view)?.let {
            listeners[it]?.let { listener ->
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            listeners.remove(it)
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        val itemIndex = recyclerView.layoutManager?.getPosition(view)
        // A missing layout manager yields null here, and the next check handles that case.
        if (itemIndex == RecyclerView.NO_POSITION) return
        if (itemIndex != null && listeners[itemIndex] == null) {
            val listener = RecyclerItemImpressionListener(view, recyclerView, impressionEvent)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            recyclerView.layoutManager?.getPosition(view)?.takeIf { it != RecyclerView.NO_POSITION }?.let {
                listeners[it] = listener
                viewKeys[view] = it
            }
        }
    }
}
