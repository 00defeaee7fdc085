/*
 * Records the time and position of each touch-down and, on lift, compares them to decide whether
 * the gesture was a tap. Returning false lets the view still handle every event itself.
 */
package app.checkout3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import ui.keyboard.hideKeyboard

// Hides the keyboard on a short tap that barely moves.
internal class DoubleTapListener(
    private val fragment: CheckoutFragment
) : View.OnTouchListener {

    private var lastTapTime = 0L
    private var downX = 0F
    private var upX = 0F
    private var downY = 0F

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTapTime = Calendar.getInstance().timeInMillis
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                val currentTapTime = Calendar.getInstance().timeInMillis
                val tapDiffTime = currentTapTime - lastTapTime
                upX = event.x
                val upY = event.y
                // Example: a touch down at (100,200) and up 300 ms later at (103,202) passes. A
                // 400 ms gap or a 5-pixel shift on either axis fails, because the checks are
                // strict.
                if (tapDiffTime < 400 && Math.abs(upX - downX) < 5f && Math.abs(upY - downY) < 5f) {
                    fragment.hideKeyboard(v)
                }
            }
        }
        return false
    }
}
