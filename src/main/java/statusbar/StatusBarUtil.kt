package statusbar

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtil {
    /**
     * Turns on dark status-bar icons when the bar's colour is lighter than [lightThreshold]
     * (luminance, 0 to 1), so the icons stay readable on the activity's status-bar colour.
     */
    fun setup(activity: Activity, lightThreshold: Float) {
        val window = activity.window
        val isLight = ColorUtils.calculateLuminance(window.statusBarColor) > lightThreshold
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
