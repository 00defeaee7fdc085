// am.setStatusBarColor: accompanist's SystemUiController.setStatusBarColor(color, darkIcons) with its default
// transform (a 30 % black scrim laid over the colour), the compiled default-argument form R8 merged into am.
package am

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import statusbar.SystemBarsController

fun setStatusBarColor(controller: SystemBarsController, color: Color, darkIcons: Boolean) =
    controller.setStatusBarColor(color, darkIcons) { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }
