/*
 * Stops the given performance trace from either callback, b with a Drawable or c with a
 * GlideException, so the trace ends whichever one fires.
 */
package app.cart.ui2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class ImageLoadTraceListener(private val trace: Trace) : g_2<Drawable> {

    override fun b(resource: Drawable?) {
        trace.stop()
    }

    override fun c(e: GlideException?) {
        trace.stop()
    }
}
