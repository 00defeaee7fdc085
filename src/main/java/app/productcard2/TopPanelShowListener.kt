/*
 * When the animation ends, shows the top panel and hides the view pager close button, mirroring
 * TopPanelHideListener. Other callbacks do nothing.
 */
package app.productcard2

import android.animation.Animator
import androidx.core.view.isVisible

class TopPanelShowListener(
    private val fragment: ProductCardFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still swaps
        // these views.
        fragment.binding.topPanel.isVisible = true
        fragment.binding.viewpagerCloseButton.isVisible = false
    }
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
