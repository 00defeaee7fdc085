/*
 * Decides on each layout pass whether an element is visible past a percentage threshold, and
 * writes the answer to the shared state.
 */
package app.visibility

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.emoji2.text.k_2
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.geometry.Rect as ScreenBounds

internal class VisibilityCheck(
    private val threshold: Int,
    private val view: View,
    private val visibleState: MutableState<Boolean?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        var isVisible = false

        // A detached element, or a view with no visible part on screen, leaves the result false.
        if (coordinates.isAttached) {
            val rect = Rect()

            if (view.getGlobalVisibleRect(rect)) {
                // Overwrites the global rect, so the global call only acts as a gate and the
                // clipping comes from the window's visible display frame.
                view.getWindowVisibleDisplayFrame(rect)

                val screenFrame = k_2.d(coordinates)

                val visibleBounds =
                    ScreenBounds(
                        left = max(rect.left.toFloat(), screenFrame.left),
                        top = max(rect.top.toFloat(), screenFrame.top),
                        right = min(rect.right.toFloat(), screenFrame.right),
                        bottom = min(rect.bottom.toFloat(), screenFrame.bottom),
                    )

                val visibleArea =
                    max(0f, visibleBounds.right - visibleBounds.left).toDouble() *
                        max(0f, visibleBounds.bottom - visibleBounds.top)

                val localBounds = k_2.a(coordinates)

                val totalArea =
                    (localBounds.right - localBounds.left).toDouble() *
                        (localBounds.bottom - localBounds.top)

                // Share of the element lying inside the visible window frame, in percent.
                val visibilityPercent = (visibleArea / totalArea * 100).toInt()
                // The comparison is strictly greater. With threshold 50, a 1080x200 element that
                // has 1080x120 inside the frame gives 129600/216000, which is 60 percent, so it
                // counts; exactly 50 would not. A zero total area with zero visible area gives
                // NaN, which toInt turns into 0.
                isVisible = visibilityPercent > this@VisibilityCheck.threshold
            }
        }

        visibleState.value = isVisible
    }
}
