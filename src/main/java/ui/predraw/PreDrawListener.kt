/*
 * Pre-draw listener that waits until the resolver can produce a size. It then detaches itself and
 * resumes the suspended coroutine with that size.
 */
package ui.predraw

import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import coil.size.Size

class PreDrawListener(
    val target: ViewSizeResolver<*>,
    val observer: ViewTreeObserver,
    val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Guards against resuming the continuation twice if onPreDraw fires again before the removal
     * takes effect.
     */
    var isResumed = false

    override fun onPreDraw(): Boolean {
        val size = target.getSize()
        // While the width is still zero the listener stays attached and keeps checking on each
        // draw.
        if (size != null) {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                target.view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            if (!isResumed) {
                isResumed = true
                continuation.resume(size)
            }
        }
        // Returning true lets every draw pass go ahead.
        return true
    }
}
