/*
 * Ties a target's visibility to a show or hide animator: at start it records the visible flag and
 * sets visibility 0 when showing, while hiding sets visibility 8 only at end.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class VisibilityAnimatorListener(
    val target: VisibilityView,
    val visible: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!visible) {
            target.visibility = 8
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (visible) {
            target.visibility = 0
        }
        target.visible = visible
    }
}
