/*
 * Global-layout listener that fires the impression action once the view reaches 30 percent
 * visibility, then unregisters itself so the action runs once.
 */
package app.impression

import android.view.View
import android.view.ViewTreeObserver
import app.util2.getVisiblePercentage

class ViewImpressionListener(
    private val view: View,
    private val impressionAction: (View) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.getVisiblePercentage() < 30) return

        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        impressionAction(view)
    }
}
