/*
 * Applies colors and icon appearance to a window's status and navigation bars through an
 * InsetsHelper built from the view and window. Both setters first set the light-appearance flag
 * from darkIcons, then read it back: if dark icons were asked for but the flag reads false, the
 * bar gets transformColorForLightContent(color) instead of color. Without a window every call does
 * nothing and isNavigationBarVisible reads false.
 */
package statusbar

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import insets.InsetsHelper

class StatusBarColorController(view: View, val window: Window?) : SystemBarsController {

    /**
     * Null exactly when window is null; its controller is also read through safe calls.
     */
    val windowInsetsController = window?.let { InsetsHelper(view, it) }

    /**
     * Whether the navigation bar shows: read from the window's current insets, shown or hidden
     * through the insets controller (a no-op without a window).
     */
    var isNavigationBarVisible: Boolean
        get() = window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
            ?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true
        set(value) {
            if (value) {
                windowInsetsController?.controller?.show(WindowInsetsCompat.Type.navigationBars())
            } else {
                windowInsetsController?.controller?.hide(WindowInsetsCompat.Type.navigationBars())
            }
        }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        windowInsetsController?.controller?.let {
            it.isAppearanceLightStatusBars = darkIcons
        }
        // If controller is null the comparison is null == false, which is false, so the plain
        // color is used. Example: with SystemBarsHelper.transformScrim, white turns to about 70%
        // grey.
        window?.statusBarColor = when {
            darkIcons && windowInsetsController?.controller?.isAppearanceLightStatusBars == false -> {
                // If we're set to use dark icons, but our windowInsetsController call didn't
                // succeed, change the color instead
                transformColorForLightContent(color)
            }
            else -> color
        }.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        windowInsetsController?.controller?.let {
            it.isAppearanceLightNavigationBars = darkIcons
        }
        // Window.isNavigationBarContrastEnforced only exists from API 29 (Q), so older devices
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
            window.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
        window?.navigationBarColor = when {
            darkIcons && windowInsetsController?.controller?.isAppearanceLightNavigationBars == false -> {
                // If we're set to use dark icons, but our windowInsetsController call didn't
                // succeed, change the color instead
                transformColorForLightContent(color)
            }
            else -> color
        }.toArgb()
    }

    /**
     * Status bar first, then navigation bar, with the same color and darkIcons for both.
     */
    override fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(
            color,
            darkIcons,
            navigationBarContrastEnforced= isNavigationBarContrastEnforced,
            transformColorForLightContent
        )
    }
}
