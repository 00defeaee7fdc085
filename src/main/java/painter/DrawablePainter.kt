package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Adapts an Android Drawable to Compose; as a RememberObserver it attaches the callback and runs
 * animations only while remembered.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    // A callback used to re-invalidate Compose when the drawable needs invalidation (e.g.
    // needs to be redrawn, to change its size or to play an animation).
    private val callback by lazy {
        DrawableCallback(this)
    }

    // Incremented by [DrawableCallback.invalidateDrawable]; reading it in [onDraw] makes the
    // painter redraw whenever the drawable asks for invalidation.
    internal val invalidateCount = mutableStateOf(0)

    // Reads [invalidateCount] so that the caller observes its changes; the value itself is unused.
    private val invalidateTicks: Int
        get() {
            invalidateCount.value
            return 0
        }

    // A state containing the latest size observed from the requested drawable.
    internal val intrinsicSizeState = mutableStateOf(drawable.intrinsicSize)

    init {
        // A negative intrinsic dimension means there is none, so bounds stay untouched until the
        // first draw sizes them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Start with bounds matching the drawable's intrinsic size
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeState.value

    override fun DrawScope.onDraw() {
        // Reading this makes onDraw() re-run whenever the drawable is invalidated.
        invalidateTicks

        drawIntoCanvas { canvas ->
            // Size the drawable to the current draw area.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

            try {
                // Save and restore keep any canvas state the drawable changes from leaking into
                // later drawing.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 maps to 0..255; for example 0.5f gives 127.5, rounded to 128.
        // coerceIn clamps out-of-range input.
        val intAlpha = (alpha * 255).roundToInt()

        drawable.alpha = intAlpha.coerceIn(0, 255)

        return true
    }

    override fun onRemembered() {
        callback.let { callback ->
            drawable.callback = callback
            drawable.setVisible(true, true)
        }

        if (drawable is Animatable) drawable.start()
    }

    /**
     * Undoes onRemembered in reverse order, so a forgotten painter stops animating and no longer
     * receives invalidations.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * Returning true tells Compose the drawable applies the filter itself.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    /**
     * Abandoned means it was never remembered; cleanup is the same as being forgotten.
     */
    override fun onAbandoned() {
        onForgotten()
    }
}
