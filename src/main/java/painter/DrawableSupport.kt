package painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * Initialised without locking; concurrent first access may build more than one Handler, each
 * posting to the main looper.
 */
val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

/**
 * The instrinsic size of the drawable or [Size.Unspecified] if the drawable has no intrinsic size.
 */
val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(width = intrinsicWidth.toFloat(), height = intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
