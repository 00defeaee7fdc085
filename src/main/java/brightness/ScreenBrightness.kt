package brightness

import android.app.Activity

/** Sets this window's screen brightness, from 0 (dark) to 1 (full); a negative value follows the system. */
fun Activity.setBrightness(value: Float) {
    window.attributes = window.attributes.apply { screenBrightness = value }
}
