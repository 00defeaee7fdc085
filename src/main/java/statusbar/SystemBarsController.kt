/*
 * Contract for coloring the status and navigation bars, each call taking whether icons should be
 * dark and a color transform used when dark icons can't be applied.
 */
package statusbar

import androidx.compose.ui.graphics.Color

interface SystemBarsController {
    fun setStatusBarColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color)
    fun setNavigationBarColor(color: Color, darkIcons: Boolean, navigationBarContrastEnforced: Boolean, transformColorForLightContent: (Color) -> Color)
    fun setSystemBarsColor(color: Color, darkIcons: Boolean, isNavigationBarContrastEnforced: Boolean, transformColorForLightContent: (Color) -> Color)
}
