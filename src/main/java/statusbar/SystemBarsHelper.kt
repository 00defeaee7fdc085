/*
 * Gives composables a SystemBarsController bound to the current view and its window, plus a scrim
 * transform to pass as transformColorForLightContent.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

object SystemBarsHelper {

    /** Semi-transparent black scrim color */
    val scrimColor = Color(
        red = 0f / 255f,
        green = 0f / 255f,
        blue = 0f / 255f,
        alpha = 0.3f
    )

    /**
     * Draws the 30% black scrim over the given color; white becomes roughly 0.7 grey, black stays
     * black.
     */
    val transformScrim: (Color) -> Color = {
        scrimColor.compositeOver(it)
    }

    /**
     * Keyed on view and window, so a new controller is made only when either changes across
     * recompositions.
     */
    @Composable
    fun rememberSystemBarsController(): SystemBarsController {
        val window = findWindow()
        val view = LocalView.current
        return remember(view, window) {
            StatusBarColorController(view, window)
        }
    }

    // Prefers the window of an enclosing window provider, otherwise the activity's window
    @Composable
    private fun findWindow(): Window? =
        (LocalView.current.parent as? DialogWindowProvider)?.window
            ?: findActivity(LocalView.current.context)?.window

    /**
     * Unwraps ContextWrapper base contexts until an Activity; any other context ends the search
     * with null.
     */
    private tailrec fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
