package ui.view

import android.os.SystemClock
import android.view.View

/**
 * Click listener that passes a click on only when the previous one passed at least
 * [intervalMs] ago, so a double tap opens a screen or dialog once.
 */
class DebouncedClickListener(
    private val intervalMs: Long = 500L,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return
        lastClickTime = now
        onClick.invoke(v)
    }
}
