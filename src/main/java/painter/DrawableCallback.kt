/*
 * Forwards a Drawable's callbacks to a DrawablePainter: invalidation bumps Compose state to
 * trigger a redraw, and scheduled runnables are posted to the main-thread handler.
 */
package painter

import android.graphics.drawable.Drawable

class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        painter.invalidateCount.value += 1
        // Picks up a size change that came with the invalidation.
        painter.intrinsicSizeState.value = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, uptimeMillis: Long) {
        mainHandler.postAtTime(what, uptimeMillis)
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
