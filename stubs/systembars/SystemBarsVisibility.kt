// systembars.setSystemBarsVisibility: accompanist's SystemUiController.setSystemBarsColor(color, darkIcons) with its
// defaults (the navigation bar's contrast enforced; the transform: a 30 % black scrim laid over the colour), the
// compiled default-argument form under the name its caller uses.
package systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import statusbar.SystemBarsController

fun SystemBarsController.setSystemBarsVisibility(color: Color, darkIcons: Boolean) =
    setSystemBarsColor(color, darkIcons, true) { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }
