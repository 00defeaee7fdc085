package app.shop.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Starts the [next] animator when this one ends; a cancelled leg (the page paused) starts nothing. */
open class StartNextAnimationListener(private val next: () -> Animator?) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) next()?.start()
    }
}

/** When the banner has slid out, it slides back ([ShopFragment.returnAnimator]). */
class ShopRestartAnimationListener(fragment: ShopFragment) : StartNextAnimationListener({ fragment.returnAnimator })

/** When the banner is back, it slides out again ([ShopFragment.scrollAnimator]). */
class ShopDelayedAnimationListener(fragment: ShopFragment) : StartNextAnimationListener({ fragment.scrollAnimator })
