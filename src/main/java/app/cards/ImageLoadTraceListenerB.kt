/*
 * Stops the Firebase Performance trace passed in whenever either callback runs, whether it
 * receives a Drawable or a GlideException.
 */
package app.cards

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class ImageLoadTraceListenerB(private val trace: Trace) : g_2<Drawable> {
    override fun b(resource: Drawable) {
        trace.stop()
    }

    override fun c(e: GlideException) {
        trace.stop()
    }
}
