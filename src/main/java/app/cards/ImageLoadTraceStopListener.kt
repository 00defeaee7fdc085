/*
 * Stops the given trace once the image request ends, whether it fails through c with a
 * GlideException or succeeds through b with the Drawable.
 */
package app.cards

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class ImageLoadTraceStopListener(val trace: Trace) : g_2<Drawable> {

    override fun c(e: GlideException?) {
        trace.stop()
    }

    override fun b(
        resource: Drawable?
    ) {
        trace.stop()
    }
}
