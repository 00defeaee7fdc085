/*
 * Ends a performance trace: whether given a Drawable or a GlideException, each callback calls
 * trace.stop().
 */
package app.cards

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class TraceStopListenerAlt(val trace: Trace) : g_2<Drawable> {
    override fun b(resource: Drawable?) {
        trace.stop()
    }

    override fun c(e: GlideException?) {
        trace.stop()
    }
}
