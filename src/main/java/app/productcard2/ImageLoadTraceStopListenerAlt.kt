/*
 * Stops the given Firebase Performance trace from both callbacks, c and b, so the trace ends
 * whichever one fires.
 */
package app.productcard2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class ImageLoadTraceStopListenerAlt(
    private val trace: Trace,
) : g_2<Drawable> {
    override fun c(e: GlideException?) = trace.stop()

    override fun b(resource: Drawable?) = trace.stop()
}
