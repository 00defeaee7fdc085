package util

import android.app.Activity
import androidx.core.graphics.ColorUtils

/** Sets the opacity of [activity]'s status bar colour to [alpha] (0 transparent, 1 opaque), keeping its hue. */
fun setStatusBarAlpha(activity: Activity, alpha: Float) {
    val window = activity.window
    window.statusBarColor = ColorUtils.setAlphaComponent(window.statusBarColor, (alpha * 255).toInt())
}
