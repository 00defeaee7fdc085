/*
 * Runs onDismiss first and then removes view from its parent. The view must still be attached to a
 * ViewGroup when this runs.
 */
package app.cart.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class DismissComposeViewAction(
    val onDismiss: Function0<Unit>,
    val view: ComposeView,
) : Function0<Unit> {

    override fun invoke() {
        onDismiss()
        val parent = view.parent
        val viewGroup = parent as ViewGroup
        viewGroup.removeView(view)
    }
}
