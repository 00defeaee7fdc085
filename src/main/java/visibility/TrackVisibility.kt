package visibility

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Reports when the element becomes visible (at least [thresholdPercent] % of its area inside the
 * window) and when it stops being so; each change is reported once. A new [key] starts over, so
 * the next layout reports again.
 */
fun Modifier.trackVisibility(
    thresholdPercent: Int,
    key: Any?,
    onVisibilityChanged: (Boolean) -> Unit,
): Modifier = composed {
    val lastVisible = remember(key) { arrayOfNulls<Boolean>(1) }
    onGloballyPositioned { coordinates ->
        val area = coordinates.size.width.toLong() * coordinates.size.height
        val bounds = coordinates.boundsInWindow()
        val visibleArea = bounds.width.toLong() * bounds.height.toLong()
        val isVisible = area > 0 && visibleArea * 100 >= area * thresholdPercent
        if (lastVisible[0] != isVisible) {
            lastVisible[0] = isVisible
            onVisibilityChanged(isVisible)
        }
    }
}
