/*
 * Shows a selectable colour swatch whose image is loaded with Glide from a URL into a circular
 * image view. Separate switches control the selected marks and the dimmed, inactive look. Each
 * setColor call opens a performance trace before the request starts and hands it to a listener
 * that stops it when the load ends.
 */
package ru.mivevik.feature.filter.filters.presentation.component.color

import analytics.AnalyticsParams
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import va.g_2 as RequestListener
import va.h_2 as RequestOptions
import com.google.firebase.perf.metrics.Trace
import de.hdodenhof.circleimageview.CircleImageView
import performance.PerformanceTracer
import ru.mivevik.feature.filter.filters.impl.databinding.ItemSelectableColorViewBinding

class ColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ItemSelectableColorViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    /**
     * Selection only toggles the checked background and mark, and leaves the alpha set by
     * setActivated unchanged.
     */
    fun setIsSelected(isSelected: Boolean) {
        binding.colorCheckedBackground.isVisible = isSelected
        binding.colorCheckedMark.isVisible = isSelected
    }

    /**
     * An inactive swatch fades both the mark and the image to 0.2 alpha, and an active one
     * restores full opacity.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        binding.colorCheckedMark.alpha = if (activated) 1.0f else 0.2f
        binding.image.alpha = if (activated) 1.0f else 0.2f
    }

    fun setColor(imageUrl: String) {
        val image: CircleImageView = binding.image

        // The image load is timed by a performance trace tagged with this screen.
        val attributes: List<Pair<String, String>> =
            AnalyticsParams.of("SCREEN", ColorView::class.java.name)
        val trace: Trace = PerformanceTracer.newTrace("load_image")
        if (attributes.isNotEmpty()) {
            for ((key, value) in attributes) {
                trace.putAttribute(key, value)
            }
        }
        // The trace starts here and is stopped only by the listener, so every load gets its own
        // trace object.
        trace.start()

        val options = RequestOptions()
        options.B(CircleCrop())
        Glide.with(image)
            .load(imageUrl)
            .apply(options)
            .listener(TraceStopListener(trace))
            .into(image)
    }

    /**
     * One callback receives a GlideException and the other a Drawable, and each stops the trace,
     * so it ends on either outcome.
     */
    private class TraceStopListener(private val trace: Trace) : RequestListener<Drawable> {
        override fun c(e: GlideException?) {
            trace.stop()
        }

        override fun b(resource: Drawable?) {
            trace.stop()
        }
    }
}
