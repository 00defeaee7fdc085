/*
 * Handles an item dismissal by first sending OnItemDismiss, then showing a toast overlay as a
 * ComposeView added full width to the activity's decor view. viewState holds the overlay currently
 * attached, and each call removes it from its parent before adding the new one, so repeated
 * dismissals do not stack overlays. Tapping the toast sends OnUndoDismiss through InfoTapAction.
 */
package app.cart.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.cart.model.CartItem
import app.cart.presentation.CartNewAction

private class ComposeViewAttacher(
    private val onAction: (CartNewAction) -> Unit,
    private val context: Context,
    private val viewState: MutableState<View?>
) : (CartItem) -> Unit {
    override fun invoke(item: CartItem) {
        onAction(CartNewAction.OnItemDismiss(item))
        // Replace any previously attached view with a fresh one on the activity's decor view.
        val currentView = viewState.value
        (currentView?.parent as? ViewGroup)?.removeView(viewState.value)
        val onTap = InfoTapAction(onAction)
        val composeView = ComposeView(context).apply {
            setContent(
                ComposeToastContent(onTap, this)
            )
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ((context as? ComponentActivity)?.window?.decorView as ViewGroup).addView(composeView, layoutParams)
        // Storing the new view here is what lets the next dismissal find and remove it.
        viewState.value = composeView

    }
}
