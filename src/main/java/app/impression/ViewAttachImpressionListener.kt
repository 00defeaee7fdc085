/*
 * Reports a standalone view's impression when it attaches to a window. If at least 30 percent is
 * visible it reports at once; otherwise a ViewImpressionListener waits for a layout pass where it
 * is. Detaching removes the pending listener so it no longer fires.
 */
package app.impression

import android.view.View
import app.util2.getVisiblePercentage

class ViewAttachImpressionListener(private val impressionAction: (View) -> Unit) : View.OnAttachStateChangeListener {
    /**
     * Holds the most recently created pending listener, which detach unregisters.
     */
    var attachListener: ViewImpressionListener? = null

    override fun onViewAttachedToWindow(view: View) {
        if (view.getVisiblePercentage() >= 30) {
            impressionAction(view)
        } else {
            attachListener = ViewImpressionListener(view, impressionAction)
            view.viewTreeObserver.addOnGlobalLayoutListener(attachListener)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(attachListener)
    }
}
