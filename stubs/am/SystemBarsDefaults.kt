// am.setStatusBarColor and am.setSystemBarsColor: accompanist's SystemUiController.setStatusBarColor(color, darkIcons)
// and setSystemBarsColor(color, darkIcons) with their defaults (the transform: a 30 % black scrim laid over the colour;
// the navigation bar's contrast enforced), the compiled default-argument forms R8 merged into am.
package am

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import statusbar.SystemBarsController

fun setStatusBarColor(controller: SystemBarsController, color: Color, darkIcons: Boolean) =
    controller.setStatusBarColor(color, darkIcons) { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }

fun setSystemBarsColor(controller: SystemBarsController, color: Color, darkIcons: Boolean) =
    controller.setSystemBarsColor(color, darkIcons, true) { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }
