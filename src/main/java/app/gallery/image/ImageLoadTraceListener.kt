/*
 * Holds a Firebase Performance trace and stops it from either g_2 callback, c receiving a nullable
 * GlideException or b receiving a Drawable.
 */
package app.gallery.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.perf.metrics.Trace
import va.g_2

class ImageLoadTraceListener(private val trace: Trace) : g_2<Drawable> {

    override fun c(e: GlideException?) {

        trace.stop()
    }

    override fun b(
        resource: Drawable,
    ) {

        trace.stop()
    }
}
