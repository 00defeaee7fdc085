package app.ui.components2

import android.animation.Animator
import androidx.viewpager.widget.ViewPager
import logging.Logger

/**
 * Begins a fake drag on [pager] when the animation starts and ends it
 * when the animation ends.
 */
internal class ScrollAnimatorListener(
    val pager: ViewPager,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    /**
     * Android also calls this after a cancel, so a cancelled animation still ends the fake drag.
     */
    override fun onAnimationEnd(animation: Animator) {
        try {
            // A detached pager is skipped, and a failure is logged instead of being thrown.
            if (pager.isAttachedToWindow) {
                pager.endFakeDrag()
            }
        } catch (e: Exception) {
            Logger.error(e, "Error during onBoarding scroll animation in the search product-card")
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
