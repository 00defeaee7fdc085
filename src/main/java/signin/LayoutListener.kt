package signin

import android.graphics.Rect
import android.view.ViewTreeObserver
import signin2.SignInAction

/**
 * On each layout of the window, measures how much of it the keyboard covers (the part below the
 * visible frame) and hands that height to the sign-in screen, which keeps its content above it.
 */
internal class LayoutListener(private val fragment: SignInFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val decorView = fragment.activity?.window?.decorView ?: return
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val keyboardHeight = (decorView.rootView.height - visible.bottom).coerceAtLeast(0)
        fragment.viewModel.onAction(SignInAction.UpdateKeyboardHeight(keyboardHeight))
    }
}
