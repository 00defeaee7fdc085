/*
 * When the animation ends, hides the top panel and shows the view pager close button. Start,
 * cancel and repeat do nothing.
 */
package app.productcard2

import android.animation.Animator
import androidx.core.view.isVisible

class TopPanelHideListener(
    private val fragment: ProductCardFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still swaps
        // these views.
        fragment.binding.topPanel.isVisible = false
        fragment.binding.viewpagerCloseButton.isVisible = true
    }
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
