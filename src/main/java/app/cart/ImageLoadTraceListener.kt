package app.cart

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

// Stops the image-load trace once the load has finished, successfully or not.
class ImageLoadTraceListener(private val trace: Trace) : g_2<Drawable> {
    /**
     * Failure path: the exception is ignored and only the trace is closed.
     */
    override fun c(e: GlideException?) {
        trace.stop()
    }

    override fun b(
        resource: Drawable,
    ) {
        trace.stop()
    }
}
