package ui

import android.app.Activity

/**
 * Sets how much the window dims what lies behind it (0 none, 1 fully dark).
 */
fun Activity.setDimAlpha(alpha: Float) {
    window.setDimAmount(alpha)
}
