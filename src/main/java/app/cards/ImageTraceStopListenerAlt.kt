package app.cards

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

/** Stops the image loading trace once the load finishes, whether it succeeds or fails. */
class ImageTraceStopListenerAlt(val trace: Trace) : g_2<Drawable> {

    /**
     * A failed load still stops the trace, so no trace stays running.
     */
    override fun c(e: GlideException?) {
        this.trace.stop()
    }

    override fun b(resource: Drawable?) {
        this.trace.stop()
    }
}
