/*
 * Starts a show animator only when one is pending and the target isn't visible, then clears
 * animating either way.
 */
package animation

class DelayedAnimationStarter(
    val target: VisibilityView
) : Runnable {
    override fun run() {
        if (target.animationPending && !target.visible) {
            VisibilityView.createAnimator(target, true).start()
        }
        target.animating = false
    }
}
