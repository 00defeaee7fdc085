package app.profile

import android.view.MotionEvent
import android.view.View
import ui.keyboard.hideKeyboard

/**
 * Touching the profile's scroll view hides the keyboard and takes the focus off the fields; the
 * touch is not consumed, so the view still scrolls.
 */
class ScrollTouchListener(private val fragment: ProfileFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard(view)
            fragment.binding.btnContainer.requestFocus()
        }
        return false
    }
}
