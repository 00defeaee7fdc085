/*
 * Stops the given performance trace when an image request ends, whether the drawable loaded or the
 * load failed, so the trace never stays open.
 */
package app.chat.details

import android.graphics.drawable.Drawable
import app.imageload.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace

class ImageLoadTraceListener(private val trace: Trace) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?) {
        trace.stop()
    }

    override fun onLoadFailed(e: GlideException?) {
        trace.stop()
    }
}
