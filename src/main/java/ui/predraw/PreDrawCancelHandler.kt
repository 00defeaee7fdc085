/*
 * Cancellation callback that detaches the pre-draw listener when the coroutine waiting for a view
 * size is cancelled.
 */
package ui.predraw

import android.view.ViewTreeObserver

class PreDrawCancelHandler(
    val target: ViewSizeResolver<*>,
    val observer: ViewTreeObserver,
    val preDrawListener: PreDrawListener,
) : ((Throwable?) -> Unit) {

    override fun invoke(cause: Throwable?) {
        // A dead observer can no longer be used, so removal goes through the view's current
        // observer instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            target.view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
