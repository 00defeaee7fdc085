/*
 * Stops its performance trace in both listener callbacks, whether it receives a drawable or a
 * GlideException, for a reply photo load.
 */
package app.feedback.review

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class ReplyImageTraceListener(val trace: Trace) : g_2<Drawable> {

    override fun b(resource: Drawable) {
        trace.stop()
    }

    override fun c(e: GlideException?) {
        trace.stop()
    }
}
