/*
 * Both callbacks end the Firebase trace, so it stops whether a Drawable arrives or a
 * GlideException is reported.
 */
package app.catalog

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class TraceStopListener(private val trace: Trace) : g_2<Drawable> {
    override fun b(resource: Drawable) {
        trace.stop()
    }

    override fun c(e: GlideException) {
        trace.stop()
    }
}
