// insets.InsetsHelper: the window insets controller that accompanist's system UI controller holds
// (androidx.core's WindowCompat.getInsetsController), under the name the tree's statusbar code uses.
package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class InsetsHelper(view: View, window: Window) {
    val controller: WindowInsetsControllerCompat? = WindowCompat.getInsetsController(window, view)
}
