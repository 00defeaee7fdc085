package app.catalog

import android.graphics.drawable.Drawable
import app.image.ImageLoadListener
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace

/**
 * Stops the trace on both success and failure, so every load ends it.
 */
class TraceStopListener(private val trace: Trace) : ImageLoadListener<Drawable> {
    override fun onReady(resource: Drawable) {
        trace.stop()
    }

    override fun onFailed(e: GlideException) {
        trace.stop()
    }
}
