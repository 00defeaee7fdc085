package app.shop.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * When the banner has slid out, it slides back ([ShopFragment.returnAnimator]). A cancelled leg
 * (the page paused) starts nothing.
 */
class ShopRestartAnimationListener(private val fragment: ShopFragment) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) fragment.returnAnimator?.start()
    }
}

/** When the banner is back, it slides out again ([ShopFragment.scrollAnimator]), unless cancelled. */
class ShopDelayedAnimationListener(private val fragment: ShopFragment) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) fragment.scrollAnimator?.start()
    }
}
