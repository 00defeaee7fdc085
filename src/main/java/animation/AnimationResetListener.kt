/*
 * On animation end, clears the view's animating flag and invalidates it so it redraws.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationResetListener(
    val view: AnimatedView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.animating = false
        view.invalidate()
    }
}
